/*
 * Opens the privacy policy on click, ignoring clicks that come closer than Constants.INTERVAL_TIME
 * to the previous one.
 */
package app.guide

import android.view.View
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class PrivacyClickListener(
   val lastClickTime: Ref.LongRef,
    val activity: GuidePagesActivity,
    ):View.OnClickListener{
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val elapsedTime = currentClickTime - lastClickTime.element
        // The timestamp updates even when a click is rejected, so taps that keep arriving faster
        // than the interval are all ignored.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsedTime < Constants.INTERVAL_TIME) return
        activity.jumpPrivacyPolicy()
    }
}
