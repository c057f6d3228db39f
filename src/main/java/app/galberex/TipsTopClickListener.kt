/*
 * On a tap, reads the row's two-string item from the adapter at the holder's current position and
 * hands both strings to the adapter callback that kind selects; if that callback is null, nothing
 * happens.
 */
package app.galberex

import android.view.View

class TipsTopClickListener(
    val adapter: TipsTopAdapter,
    val holder: TipsTopViewHolder,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val index = holder.bindingAdapterPosition
        val pair = adapter.items[index] as List<String>
        val text = pair[0]
        val fullExample = pair[1]
        // the second callback receives the pair in reversed order
        when (kind) {
            0 -> adapter.contentCallback?.invoke(text, fullExample)
            else -> adapter.contentObserver?.invoke(fullExample, text)
        }
    }
}
