/*
 * Builds the splash layout, orders its two title texts by layout direction, and then routes onward
 * from the stored VIP and first-join flags. Both navigation helpers log a screen action, build a
 * clear-task request from a fixed route and open it with shared animations. Non-VIP users reach
 * navigation through a DelayTrigger. Returning non-VIP users also get a second launch after
 * delayMillis, unless the language-timeout flag sends them straight on. When this activity is not
 * on top, onCreate returns before any text setup or navigation.
 */
package com.belralin.chatgptassist.ui

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.binding.GuideFragmentBinding
import app.ui.binding.SplashBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ViewUtils
import com.gyf.immersionbar.ImmersionBar
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.IntentFactory
import app.coroutine2.AppContextHolder
import strings.StringDecoder
import trigger.DelayTrigger
import views.ViewFinder
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode

class SplashActivity : AppCompatActivity() {
    /**
     * Wait in milliseconds before the returning-user route is opened again from the lifecycle
     * coroutine.
     */
    private val delayMillis = 7014L
    /**
     * Holds the root view and the nested splash views. It is set once in onCreate and read through
     * safe calls.
     */
    var binding: GuideFragmentBinding? = null
    private val activityRef by lazy { WeakReference(this) }
    private val scope = MainScope()

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Logs the action under a fixed screen name, then opens the route in clear-task mode so the
     * new screen replaces the existing task stack.
     */
    fun navigateAndTrack(action: String) {
        AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action)
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTask)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        ButterflyNavigator.open(request, this)
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        val inflate = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // The inflated root must be a ConstraintLayout containing view_splash. If the child is
        // missing, a NullPointerException is thrown whose message ends with that view's resource
        // name.
        binding = GuideFragmentBinding(
            inflate as ConstraintLayout,
            SplashBinding.bind(
                ViewFinder.findChildViewById(R.id.view_splash, inflate)
                    ?: throw NullPointerException(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate.resources.getResourceName(
                            R.id.view_splash
                        )
                    ),
            ),
            0
        )
        ImmersionBar.with(this)
            .statusBarColor(R.color.black_down)
            .fitsSystemWindows(true)
            .fullScreen(true)
            .init()
        setContentView(binding?.root)

        // Stops here when another activity is on top, so this instance shows the bare layout and
        // never navigates.
        if (ActivityUtils.getTopActivity() != this) return

        // The two title texts swap places in right-to-left layouts
        if (ViewUtils.isLayoutRtl()) {
            // In right-to-left layouts splashText gets the chat string and click colour, and
            // chatSplashText gets the bot ones. The else branch assigns them the other way round.
            binding?.splash?.splashText?.run {
                text = AppContextHolder.getString(R.string.chat)
                setTextColor(AppContextHolder.getColor(R.color.ont_click))
            }
            binding?.splash?.chatSplashText?.run {
                text = AppContextHolder.getString(R.string.Bot)
                setTextColor(AppContextHolder.getColor(R.color.text_color_chatBot_bot))
            }
        } else {
            binding?.splash?.chatSplashText?.run {
                text = AppContextHolder.getString(R.string.chat)
                setTextColor(AppContextHolder.getColor(R.color.ont_click))
            }
            binding?.splash?.splashText?.run {
                text = AppContextHolder.getString(R.string.Bot)
                setTextColor(AppContextHolder.getColor(R.color.text_color_chatBot_bot))
            }
        }

        // VIP users navigate at once with no delay or progress bar. First-join users take the
        // first route, and everyone else takes the returning route.
        when (MyMMKV.isVip) {
            true -> {
                if (MyMMKV.firstJoin) {
                    navigateAndTrack(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    navigateReturningAndTrack(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }

            false -> {
                if (MyMMKV.firstJoin) {
                    // Decoded before the delay so the lambda below captures a ready route value.
                    val route = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    binding?.splash?.run {
                        // The progress bar is made visible only on the first-join non-VIP path
                        // while the delay runs.
                        progressBar.apply {
                            visibility = View.VISIBLE
                            progress
                        }
                    }
                    // Receives a weak reference to this activity, the navigation lambda and
                    // lifecycleScope.
                    DelayTrigger(1).delayAndTrigger(
                        WeakReference(this),
                        { navigateAndTrack(route) },
                        lifecycleScope
                    )
                } else {
                    // The flag is cleared before navigating, so it skips the delays on a single
                    // launch only.
                    if (MyMMKV.settingLanguageTimeOut) {
                        MyMMKV.settingLanguageTimeOut = false

                        navigateReturningAndTrack("")
                    } else {
                        DelayTrigger(1).delayAndTrigger(
                            WeakReference(this),
                            { navigateReturningAndTrack("") },
                            lifecycleScope
                        )
                        // lifecycleScope cancels this coroutine when the activity is destroyed, so
                        // onTimeout runs only if the activity is still alive after delayMillis,
                        // about 7 seconds.
                        val onTimeout = { navigateReturningAndTrack("") }
                        lifecycleScope.launch {
                            delay(delayMillis)
                            onTimeout()
                        }
                    }
                }
            }

        }

    }

    /**
     * Same steps as navigateAndTrack but with the returning-user route. The non-VIP paths call it
     * with an empty action.
     */
    fun navigateReturningAndTrack(action: String) {
        AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action)
        val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        request.withLaunchMode(LaunchMode.clearTask)
        request.withEnterAnim(R.anim.window_ios_in)
        request.withExitAnim(R.anim.window_ios_out)
        ButterflyNavigator.open(request, this)
    }
}
