/*
 * Re-sends a message when tapped, ignoring taps that come too soon after the previous one. onClick
 * compares the time since the last tap with Constants.INTERVAL_TIME. It then posts the holder's
 * message as a ResendMessageEvent and logs an analytics action.
 */
package app.chat.adapter

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import bus.EventBus
import kotlin.jvm.internal.Ref
import storage.ResendMessageEvent
import com.belralin.chatgptassist.ui.explore.Constants

class ThrottledActionClickListener(
    val lastClickTime: Ref.LongRef,
    val item: RightMessageHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val dtime = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        // The timestamp is stored before this check, so a rejected tap also restarts the wait; an
        // accepted tap with a null message still logs the action.
        if (dtime < Constants.INTERVAL_TIME) {
        } else {
            item.message?.let { EventBus.get(ResendMessageEvent::class.java).post(it) }
            AnalyticsLogger.logScreenAction(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
