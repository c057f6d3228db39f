/*
 * On click, posts a RetryAnswerEvent carrying the bound list position to the event bus and logs an
 * analytics event, after the same click debounce as the copy listener.
 */
package app.chat.adapter

import analytics.AnalyticsLogger
import android.view.View
import bus.EventBus
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import storage.RetryAnswerEvent
import com.belralin.chatgptassist.ui.explore.Constants

class DebouncedClickListener(
    val lastClickTime: Ref.LongRef,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore clicks that come within 300 ms of the previous one.
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastClickTime.element
        // Because the time is updated before the check, the window restarts on every tap,
        // including dropped ones.
        lastClickTime.element = System.currentTimeMillis()
        if (diff < Constants.INTERVAL_TIME) return

        // The analytics call comes before the post, so a click that passes the debounce is logged
        // before the retry request goes out.
        AnalyticsLogger.logName(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        EventBus.get(RetryAnswerEvent::class.java).post(
            RetryAnswerEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                position
            )
        )
    }
}
