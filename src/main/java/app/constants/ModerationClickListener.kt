/*
 * Calls SettingActivity.jumpModeration for a tap only when at least Constants.INTERVAL_TIME has
 * passed since the previous tap.
 */
package app.constants

import android.view.View
import com.belralin.chatgptassist.ui.setting.SettingActivity
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class ModerationClickListener(
    val lastClickTime: Ref.LongRef,
    val activity: SettingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val delta = now - lastClickTime.element
        // Updated for every tap, including ignored ones, so rapid taps keep resetting the window.
        lastClickTime.element = System.currentTimeMillis()
        if (delta < Constants.INTERVAL_TIME) return
        activity.jumpModeration()
    }
}
