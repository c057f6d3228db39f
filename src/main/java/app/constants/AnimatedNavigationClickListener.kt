/*
 * Handles a tap on the settings screen, ignoring it if it comes within Constants.INTERVAL_TIME of
 * the previous tap. An accepted tap starts BackgroundTaskCoroutine in the activity's lifecycle
 * scope. It then opens a decoded route through ButterflyNavigator with clearTask launch mode and
 * the window_ios enter and exit animations.
 */
package app.constants

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.setting.SettingActivity
import strings.StringDecoder
import kotlinx.coroutines.launch
import navigation.IntentFactory
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class AnimatedNavigationClickListener(val lastClickTime: Ref.LongRef, val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - this.lastClickTime.element
        // The timestamp is stored before the check, so even an ignored tap restarts the window.
        this.lastClickTime.element = System.currentTimeMillis()
        // For example, with a 500 ms interval and taps at 0, 300 and 700 ms, the second tap is
        // ignored and stores 300, so the third sees 400 and is ignored too.
        if (timeDiff < Constants.INTERVAL_TIME) return
        // The coroutine is not awaited, so navigation starts at once. It belongs to lifecycleScope
        // and is cancelled when the activity is destroyed.
        this.activity.lifecycleScope.launch(block = BackgroundTaskCoroutine())
        val info = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        info.withLaunchMode(LaunchMode.clearTask)
        info.withEnterAnim(R.anim.window_ios_in)
        info.withExitAnim(R.anim.window_ios_out)
        ButterflyNavigator.open(info, this.activity)
    }
}
