package app.chat.adapter

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import app.event.EventBus
import kotlin.jvm.internal.Ref
import storage.PendingActionEvent

class ThrottledActionClickListener(
    val lastClickTime: Ref.LongRef,
    val item: RightMessageHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val dtime = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (dtime < 300) {
        } else {
            item.pendingAction?.let { EventBus.forClass(PendingActionEvent::class.java).publish(it) }
            AnalyticsLogger.logWithValue(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
