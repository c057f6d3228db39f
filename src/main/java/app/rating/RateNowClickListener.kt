/*
 * Handles the rating dialog's rate-now button with the same debounce as the later button, then
 * branches on the dialog's star count. Zero or out-of-range counts just dismiss. One to four stars
 * write the rated flag, dismiss, show a thank-you toast and log. Five stars write the flag and
 * start an intent whose action is decoded and whose URI is a decoded prefix plus this app's
 * package name.
 */
package app.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.AppUtils
import analytics.AnalyticsLogger
import com.belralin.chatgptassist.R
import app.coroutine2.AppContextHolder
import strings.StringDecoder
import app.util.HandlerFactory
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class RateNowClickListener(
    private val lastClickTime: Ref.LongRef,
    private val dialog: GoogleScoreDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsed = currentTimeMillis - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        // Ignore clicks within 300 ms of the previous one
        if (elapsed < Constants.INTERVAL_TIME) return
        when (dialog.rating) {
            0 -> {
                dialog.dismiss()
            }

            1, 2, 3, 4 -> {
                AppPrefs.mmkv.encode(AppPrefs.ratedKey, false)
                dialog.dismiss()
                HandlerFactory.showToast(AppContextHolder.getString(R.string.Thank_you_for_your_rating))
                AnalyticsLogger.logScreenAction(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            5 -> {
                AppPrefs.mmkv.encode(AppPrefs.ratedKey, false)
                val uri = Uri.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppUtils.getAppPackageName())
                val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri)
                // dismiss runs only if startActivity succeeds; when no activity handles the
                // intent, the dialog stays open and a toast says no market app was found.
                try {
                    dialog.startActivity(intent)
                    dialog.dismiss()
                } catch (e: ActivityNotFoundException) {
                    HandlerFactory.showToast(AppContextHolder.getString(R.string.unable_to_find_market_app))
                }
                // Logged whether or not the activity launched.
                AnalyticsLogger.logScreenAction(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            else -> {
                // Covers negative counts and counts above 5.
                dialog.dismiss()
            }
        }
    }
}
