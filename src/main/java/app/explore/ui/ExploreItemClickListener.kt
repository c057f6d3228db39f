/*
 * Handles taps on a whole content card, using the same debounce as the collect listener. It hands
 * the holder's content to the owner's clickHandler and logs an example event for the explore
 * screen. Any exception from either call is reported as a caught exception.
 */
package app.explore.ui

import analytics.AnalyticsLogger
import android.view.View
import strings.StringDecoder
import com.belralin.chatgptassist.util.CatchExceptionType
import com.belralin.chatgptassist.util.ExampleType
import com.belralin.chatgptassist.ui.explore.Constants

class ExploreItemClickListener(private val holder: ExploreContentViewHolder, private val owner: ExploreCallbacks) : View.OnClickListener {

    /**
     * This is updated on every click, ignored ones included, so the debounce window restarts with
     * each tap.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val clickTime: Long = System.currentTimeMillis()
        val elapsedTime: Long = clickTime - lastClickTime
        lastClickTime = System.currentTimeMillis()
        // Ignore clicks that follow the previous one within 300 ms
        if (elapsedTime < Constants.INTERVAL_TIME) {
            return
        }

        runCatching {
            // If the handler throws, the logExample call below is skipped and only the failure is
            // logged.
            owner.clickHandler?.invoke(holder.content)
            AnalyticsLogger.logExample(
                ExampleType.EXPLORE_FRAGMENT,
                holder.content?.title ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }.onFailure {
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.Knowing_the_catch,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
