/*
 * Dispatches one observer callback chosen by caseIndex: case 0 reads the value as a request state
 * code and drives the ProgressBar, a message and the request log; case 3 compares two
 * ExploreContent icons; any other index, including 1, 2, 4 and 5, hands a string to a
 * LanguageActivity. target and p1 are cast without checks, so each case needs its matching types
 * or a ClassCastException follows.
 */
package app.chat.flow

import android.view.View
import android.widget.ProgressBar
import analytics.AnalyticsLogger
import app.coroutine2.AppContextHolder
import app.util.HandlerFactory
import strings.StringDecoder
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import com.belralin.chatgptassist.ui.setting.language.LanguageActivity
import com.belralin.chatgptassist.util.RequestStart

/**
 * Observer callbacks for the chat screens; [caseIndex] selects the one that runs against [target].
 * Case 0 maps a request state code to the progress bar, an error message and the request log.
 */
class ProgressStateCallback(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The result type depends on the case: Unit for case 0, a Boolean for case 3, and whatever
     * applyLanguage returns otherwise.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // A null code, or any code outside -1 to 6, matches no branch below, so the bar and
            // log are left untouched.
            val progressState: Int? = p1 as Int?
            val progressBar: ProgressBar = target as ProgressBar
            when (progressState) {
                -1 -> {
                    // Code -1 is the only code that makes the bar visible; every other handled
                    // code hides it.
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress
                }
                0 -> {
                    progressBar.visibility = View.GONE
                    // Code 0 is the only path that logs SUCCESS.
                    AnalyticsLogger.logRequestStart(RequestStart.SUCCESS, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                1 -> {
                    // Codes 1 to 4 share one pattern: show their own message, hide the bar, then
                    // log FAIL.
                    HandlerFactory.show(AppContextHolder.getString(R.string.time_out))
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestStart(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                2 -> {
                    HandlerFactory.show(AppContextHolder.getString(R.string.Please_check_your_network_connection))
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestStart(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                3 -> {
                    HandlerFactory.show(AppContextHolder.getString(R.string.requestError))
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestStart(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                4 -> {
                    HandlerFactory.show(AppContextHolder.getString(R.string.ServiceUnavailable))
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestStart(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                5 -> {
                    // Code 5 shows a message but writes no log entry, unlike codes 1 to 4.
                    HandlerFactory.show(AppContextHolder.getString(R.string.content_reception_exception))
                    progressBar.visibility = View.GONE
                }
                6 -> {
                    // Code 6 hides the bar and logs FAIL without showing any message.
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestStart(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            Unit
        }
        // Cases 1, 2, 4 and 5 (explore pages and list, more examples, robots) are left out: those
        // screens observe their state themselves and hold no such handlers.
        3 -> {
            p1 as ExploreContent
            // The result is true only when the target's icon equals this icon.
            val newName = p1.icon
            (target as ExploreContent).icon == newName
        }
        else -> {
            // Here p1 must be a String; it is passed with the activity to
            // LanguageActivity.applyLanguage.
            LanguageActivity.applyLanguage(target as LanguageActivity, p1 as String)
        }
    }
}
