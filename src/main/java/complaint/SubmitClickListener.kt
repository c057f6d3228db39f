/*
 * Checks the complaint form on a debounced submit tap, then calls the activity's email step and
 * logs two analytics events. Either a chosen tag or some typed text is required, and typed text
 * must also pass a length check. Each failed check shows a toast and stops.
 */
package complaint

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.complaint.ComplaintTagActivity
import app.coroutine2.AppContextHolder
import app.ui.binding.ComplaintTagBinding
import kotlin.jvm.internal.Ref
import app.util.HandlerFactory
import com.belralin.chatgptassist.ui.explore.Constants

class SubmitClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: ComplaintTagActivity,
    private val binding: ComplaintTagBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val nowTime = System.currentTimeMillis()
        val elapsed = nowTime - lastClickTime.element
        // Every click restarts the window; clicks within 300 ms of the previous one are ignored
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) {
            return
        }
        // Blank text is allowed only when a tag has been chosen. For example, no tag plus text of
        // only spaces is rejected here.
        if (activity.nowClickTagType == null) {
            val isEmpty = binding.messageEditText.getText().toString().isBlank()
            if (isEmpty) {
                HandlerFactory.showToast(AppContextHolder.getString(R.string.Please_select_the_type_of_violation))
                return
            }
        }
        val isTextBlank = binding.messageEditText.getText().toString().isBlank()
        if (!isTextBlank) {
            // length counts the characters of the raw text, spaces included. So "abc def gh" (10
            // characters) passes and "short" (5) shows the toast.
            val length = binding.messageEditText.getText().toString().length
            if (length < 10) {
                HandlerFactory.showToast(AppContextHolder.getString(R.string.The_content_of_violation_written_must_be_more_than_10_words_long))
                return
            }
        }
        // This line runs only after both checks pass, and the two analytics events below are
        // logged after jumpToEmail returns.
        activity.jumpToEmail()
        val submitEvent = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        AnalyticsLogger.logName(submitEvent)
        // The logged position comes from oldClickTagPosition, not from nowClickTagType.
        val tagPosition = activity.oldClickTagPosition
        val eventName =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        AnalyticsLogger.logActivityCode(tagPosition, eventName)
    }
}
