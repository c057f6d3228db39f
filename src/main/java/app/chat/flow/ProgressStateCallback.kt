package app.chat.flow

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsLogger
import app.coroutine2.AppContextHolder
import app.util.HandlerFactory
import strings.StringDecoder
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.explore.ExploreFragment
import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import com.belralin.chatgptassist.ui.galberex.GetMoreExampleActivity
import com.belralin.chatgptassist.ui.robot.RobotsFragment
import com.belralin.chatgptassist.ui.setting.language.LanguageActivity
import com.belralin.chatgptassist.util.RequestStart

/**
 * Observer callbacks for the chat screens; [caseIndex] selects the one that runs against [target].
 * Case 0 maps a request state code to the progress bar, an error message and the request log.
 */
class ProgressStateCallback(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val progressState: Int? = p1 as Int?
            val progressBar: ProgressBar = target as ProgressBar
            when (progressState) {
                -1 -> {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress
                }
                0 -> {
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestResult(RequestStart.SUCCESS, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                1 -> {
                    HandlerFactory.show(AppContextHolder.getString(R.string.time_out))
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestResult(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                2 -> {
                    HandlerFactory.show(AppContextHolder.getString(R.string.Please_check_your_network_connection))
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestResult(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                3 -> {
                    HandlerFactory.show(AppContextHolder.getString(R.string.requestError))
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestResult(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                4 -> {
                    HandlerFactory.show(AppContextHolder.getString(R.string.ServiceUnavailable))
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestResult(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                5 -> {
                    HandlerFactory.show(AppContextHolder.getString(R.string.content_reception_exception))
                    progressBar.visibility = View.GONE
                }
                6 -> {
                    progressBar.visibility = View.GONE
                    AnalyticsLogger.logRequestResult(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            Unit
        }
        1 -> {
            ExploreFragment.showPage(target as ViewPager2, p1 as Int)
        }
        2 -> {
            ExploreFragment.refreshList(target as RecyclerView, p1 as Boolean)
        }
        3 -> {
            p1 as ExploreContent
            val newName = p1.icon
            (target as ExploreContent).icon == newName
        }
        4 -> {
            GetMoreExampleActivity.onLoadingChanged(target as GetMoreExampleActivity, p1 as Boolean)
        }
        5 -> {
            RobotsFragment.onNowTypeSelected(target as RobotsFragment, p1 as Int)
        }
        else -> {
            LanguageActivity.applyLanguage(target as LanguageActivity, p1 as String)
        }
    }
}
