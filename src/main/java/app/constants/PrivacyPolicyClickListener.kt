/*
 * Calls SettingActivity.jumpPrivacyPolicy for a tap only when at least Constants.INTERVAL_TIME has
 * passed since the previous tap.
 */
package app.constants

import android.view.View
import com.belralin.chatgptassist.ui.setting.SettingActivity
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class PrivacyPolicyClickListener(val lastClickTime: Ref.LongRef, val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - this.lastClickTime.element
        // Stored even for a rejected tap, so the next tap is measured from this one.
        this.lastClickTime.element = System.currentTimeMillis()
        if (timeDiff < Constants.INTERVAL_TIME) return
        this.activity.jumpPrivacyPolicy()
    }
}
