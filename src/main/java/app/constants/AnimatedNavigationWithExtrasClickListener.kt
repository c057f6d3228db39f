/*
 * Handles a tap the same way as the plain animated navigation listener, but without the background
 * task. An accepted tap logs a decoded name through AnalyticsLogger. It then opens a decoded route
 * with clearTask mode and the window_ios animations, passing one extra whose value is 0.
 */
package app.constants

import android.view.View
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.setting.SettingActivity
import analytics.AnalyticsLogger
import strings.StringDecoder
import navigation.IntentFactory
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class AnimatedNavigationWithExtrasClickListener(val lastClickTime: Ref.LongRef, val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - this.lastClickTime.element
        // Updated before the interval check, so a rejected tap still pushes the next allowed time
        // forward.
        this.lastClickTime.element = System.currentTimeMillis()
        if (timeDiff < Constants.INTERVAL_TIME) return
        // Logging happens only for accepted taps and comes before the route is built.
        AnalyticsLogger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val info = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        info.withLaunchMode(LaunchMode.clearTask)
        info.withEnterAnim(R.anim.window_ios_in)
        info.withExitAnim(R.anim.window_ios_out)
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The extra's key is a decoded string and its value is the Int 0.
        info.withExtras(Pair(key, 0))
        ButterflyNavigator.open(info, this.activity)
    }
}
