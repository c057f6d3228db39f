/*
 * Shows a string in a chat row whose click posts a retry for the bound position.
 */
package app.chat.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatLayoutBinding
import kotlin.jvm.internal.Ref

class TextHolder(val binding: ChatLayoutBinding) : RecyclerView.ViewHolder(binding.firstView) {
    fun bind(position: Int, item: String) {
        (binding.secondView as TextView).text = item
        // Each bind creates a new LongRef starting at zero, so the first click after binding
        // passes the debounce and rebinding resets it.
        binding.firstView.setOnClickListener(DebouncedClickListener(Ref.LongRef(), position))
    }
}
