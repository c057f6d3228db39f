package chat.adapter

import android.view.View
import bus.EventBus
import com.belralin.chatgptassist.ui.chatpicture.recycleview.ItemClickData
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

/** A tap on sample prompt [position] of the sample card; taps less than 300 ms apart are ignored. */
open class SampleClickListener(val lastClickTime: Ref.LongRef, val holder: ActionViewHolder, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        val elapsed = current - lastClickTime.element
        lastClickTime.element = current
        if (elapsed < Constants.INTERVAL_TIME) return
        EventBus.get(ItemClickData::class.java).post(ItemClickData(holder.itemIndex, position))
    }
}

/** The first sample prompt. */
class RetryClickListener(lastClickTime: Ref.LongRef, holder: ActionViewHolder) : SampleClickListener(lastClickTime, holder, 1)

/** The second sample prompt. */
class ActionClickListener(lastClickTime: Ref.LongRef, holder: ActionViewHolder) : SampleClickListener(lastClickTime, holder, 2)
