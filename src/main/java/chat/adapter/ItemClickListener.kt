/*
 * Debounced click listener that posts an ItemClickData with the holder's current itemIndex and the
 * fixed value 3 on the ItemClickData bus channel.
 */
package chat.adapter

import android.view.View
import com.belralin.chatgptassist.ui.chatpicture.recycleview.ItemClickData
import bus.EventBus
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class ItemClickListener(
    val lastClickTime: Ref.LongRef,
    val holder: ActionViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A fresh LongRef starts at zero, so the first click's elapsed time is the whole current
        // epoch value.
        val current = System.currentTimeMillis()
        val elapsed = current - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) {
            return
        }

        EventBus.get(ItemClickData::class.java)
            .post(ItemClickData(holder.itemIndex, 3))
    }
}
