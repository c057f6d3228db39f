/*
 * Handles a tap on one explore tab. After a time-based debounce it looks up the tapped item in the
 * adapter's current list. If that lookup succeeds, it calls the adapter's exploreHandler with the
 * bound position and the item's position field.
 */
package app.explore.ui

import android.view.View
import strings.StringDecoder
import com.belralin.chatgptassist.ui.explore.Constants

class ExploreTabClickListener(private val adapter: ExploreTabAdapter, private val holder: ExploreTabViewHolder, private val position: Int) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val clickTime: Long = System.currentTimeMillis()
        val elapsedTime: Long = clickTime - lastClickTime
        lastClickTime = System.currentTimeMillis()
        // Ignore clicks that follow the previous one within 300 ms
        if (elapsedTime < Constants.INTERVAL_TIME) {
            return
        }

        var typePosition = 0
        runCatching {
            // bindingAdapterPosition is read at click time and can differ from the position
            // captured at bind. An out-of-range index, such as NO_POSITION (-1), fails here, and
            // then exploreHandler is not called.
            typePosition = adapter.currentList[holder.bindingAdapterPosition].position
        }.onFailure {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }.onSuccess {
            // The first argument is the position captured when this listener was created, not the
            // current one.
            adapter.exploreHandler.invoke(position, typePosition)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
