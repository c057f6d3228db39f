/*
 * Shows the ad from openAd() before moving on, unless ads are disabled or the stored VIP flag is
 * set. Showing runs in a lifecycle coroutine capped at five seconds. Whether it completes, times
 * out or is skipped, control ends in showAdLaterProcess. That method reads the launch extra and
 * either opens a routed screen or just finishes.
 */
package com.belralin.chatgptassist.ui

import app.ads2.AdState
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LanguageUtils
import com.gyf.immersionbar.ImmersionBar
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import navigation.IntentFactory
import strings.StringDecoder
import zlc.season.butterfly.annotation.Agile
import zlc.season.butterfly.ButterflyNavigator

@Agile
class OpenAdActivity : AppCompatActivity() {
    /**
     * Read lazily from the launching intent and defaults to 0 when the extra is absent, so a
     * missing extra falls to the plain finish branch.
     */
    private val joinType by lazy { intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_openad)
        ImmersionBar.with(this)
            .statusBarColor(R.color.black_down)
            .fitsSystemWindows(true)
            .fullScreen(true)
            .init()
        if (AdState.isEnabled() && !MyMMKV.isVip) {
            lifecycleScope.launch {
                try {
                    // If showing takes longer than 5000 ms the block is cancelled, and the catch
                    // below still continues the flow, so the screen does not wait on the ad past
                    // that limit.
                    withTimeout(5000) {
                        openAd().show(this@OpenAdActivity)?.let {
                            // Paid events are forwarded to adPaidReport only when show returned a
                            // non-null result.
                            it.setOnPaidEventListener { adValue ->
                                adPaidReport(this@OpenAdActivity, it.responseInfo, adValue)
                            }
                        }
                        showAdLaterProcess()
                    }
                } catch (e: TimeoutCancellationException) {
                    showAdLaterProcess()
                }

            }
        } else {
            showAdLaterProcess()
        }

    }

    fun showAdLaterProcess() {
        when (joinType) {
            // Value 1 opens the routed screen with the iOS-style enter and exit animations and
            // then finishes this activity. Any other value only finishes.
            1 -> {
                val request = IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                request.withEnterAnim(R.anim.window_ios_in)
                request.withExitAnim(R.anim.window_ios_out)
                ButterflyNavigator.open(request, this@OpenAdActivity)

                finish()
            }

            else -> {
                finish()
            }
        }
    }

    public override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(context))
    }

}
