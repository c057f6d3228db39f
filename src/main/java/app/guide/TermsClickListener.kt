/*
 * Opens the terms of service on click, ignoring clicks that come closer than
 * Constants.INTERVAL_TIME to the previous one.
 */
package app.guide

import android.view.View
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class TermsClickListener(
    val lastClickTime: Ref.LongRef,
    val activity: GuidePagesActivity,
) : View.OnClickListener{
    override fun onClick(v: View) {
        val op = System.currentTimeMillis()
        val n = op - lastClickTime.element
        // Stored before the check, so rejected clicks also restart the interval.
        lastClickTime.element = System.currentTimeMillis()
        if (n < Constants.INTERVAL_TIME)
            return
        activity.jumpTermsOfService()
    }
}
