/*
 * Posts the SingletonMarker instance on the event bus and logs an analytics name when tapped,
 * using the same time throttle as the other listeners.
 */
package app.chat.adapter

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import bus.EventBus
import kotlin.jvm.internal.Ref
import storage.SingletonMarker
import com.belralin.chatgptassist.ui.explore.Constants

class ThrottledOpenClickListener(
    val lastClickTime: Ref.LongRef
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val dtime = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        // Each tap is measured from the tap just before it, accepted or not; with a 500 ms
        // interval, taps at 0, 300 and 600 ms after a pause run only the first.
        if (dtime < Constants.INTERVAL_TIME) {
        } else {

            EventBus.get(SingletonMarker::class.java).post(SingletonMarker.INSTANCE)
            AnalyticsLogger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
