/*
 * Finishes the activity on a click, logging its class name first, but ignores a click under 300 ms
 * after the previous one, whose time the shared LongRef keeps.
 */
package app.galberex

import analytics.AnalyticsLogger
import android.view.View
import com.belralin.chatgptassist.ui.galberex.GetMoreExampleActivity
import kotlin.jvm.internal.Ref.LongRef

class FinishClickListener(
    val lastClickTime: LongRef,
    val activity: GetMoreExampleActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = this.lastClickTime
        val j: Long = lastClickTime.element
        // The time is stored even for ignored clicks, so steady taps 200 ms apart act only on the
        // first.
        lastClickTime.element = System.currentTimeMillis()
        if (currentTimeMillis - j < 300) {
            return
        }
        AnalyticsLogger.logName(
            activity.javaClass.getSimpleName()
        )
        activity.finish()
    }
}
