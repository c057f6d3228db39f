/*
 * Handles taps on a content card's collect icon. After a time-based debounce it passes the
 * holder's current content to the owner's collectHandler, and logs a caught-exception event if
 * that call throws.
 */
package app.explore.ui

import analytics.AnalyticsLogger
import android.view.View
import strings.StringDecoder
import com.belralin.chatgptassist.util.CatchExceptionType
import com.belralin.chatgptassist.ui.explore.Constants

class ExploreCollectClickListener(private val holder: ExploreContentViewHolder, private val owner: ExploreCallbacks) : View.OnClickListener {

    /**
     * Starts at 0, so the gap for the first click is the full current time and that click passes
     * the check.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val clickTime: Long = System.currentTimeMillis()
        val elapsedTime: Long = clickTime - lastClickTime
        // This is updated before the check, so ignored clicks also restart the window: taps spaced
        // closer than INTERVAL_TIME keep being dropped after the first.
        lastClickTime = System.currentTimeMillis()
        // Ignore clicks that follow the previous one within 300 ms
        if (elapsedTime < Constants.INTERVAL_TIME) {
            return
        }
        runCatching {
            // When collectHandler is unset nothing happens, and content is still null if bind has
            // not run yet.
            owner.collectHandler?.invoke(holder.content)
        }.onFailure {
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.Knowing_the_catch,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
