/*
 * Calls SettingActivity.jumpSubAc for a tap only when at least Constants.INTERVAL_TIME has passed
 * since the previous tap, logging a screen action first.
 */
package app.constants

import android.view.View
import com.belralin.chatgptassist.ui.setting.SettingActivity
import analytics.AnalyticsLogger
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class SubAccountClickListener(
    val lastClickTime: Ref.LongRef,
    val activity: SettingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val delta = now - lastClickTime.element
        // Updated even for an ignored tap, so the next tap is measured from this one.
        lastClickTime.element = System.currentTimeMillis()
        if (delta < Constants.INTERVAL_TIME) return
        // Logs two decoded strings as a screen action; an ignored tap logs nothing.
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        activity.jumpSubAc()
    }
}
