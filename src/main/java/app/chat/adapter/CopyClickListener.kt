/*
 * Copies the text of a robot message's text view to the clipboard on click, shows a confirmation
 * toast and logs an analytics event, dropping clicks that come too soon after the previous one.
 */
package app.chat.adapter

import analytics.AnalyticsLogger
import android.view.View
import android.widget.TextView
import app.coroutine2.AppContextHolder
import app.util.HandlerFactory
import com.blankj.utilcode.util.ClipboardUtils
import com.belralin.chatgptassist.R
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class CopyClickListener(
    val lastClickTime: Ref.LongRef,
    val holder: RobotMessageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore clicks that come within 300 ms of the previous one.
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastClickTime.element
        // The stored time is updated even when this click is then dropped, so a steady burst of
        // taps stays ignored until a pause longer than the interval.
        lastClickTime.element = System.currentTimeMillis()
        if (diff < Constants.INTERVAL_TIME) return
        ClipboardUtils.copyText((holder.binding.textView as TextView).text.toString())
        HandlerFactory.showToast(AppContextHolder.getString(R.string.Successfully_copied_to_clipboard))
        AnalyticsLogger.logName(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
