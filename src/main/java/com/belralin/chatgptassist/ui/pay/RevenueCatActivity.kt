/*
 * Entry screen for subscriptions. On creation it either sends an existing VIP straight to the
 * subscription result screen or launches the RevenueCat paywall, whose outcome comes back through
 * PaywallResultCallback. On success it saves the VIP flag, opens the result screen and closes any
 * PayAndAddTokenActivity in the stack. It then records the current time, queries purchases again
 * and finishes.
 */
package com.belralin.chatgptassist.ui.pay

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import zlc.season.butterfly.annotation.Agile
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode
import app.billing.SubscriptionManager
import app.coroutine2.AppContextHolder
import app.util.HandlerFactory.showToast
import com.blankj.utilcode.util.ActivityUtils
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.googlepay.TimeAndTypeManag
import com.belralin.chatgptassist.util.MyMMKV
import strings.StringDecoder
import navigation.IntentFactory

@Agile
class RevenueCatActivity : AppCompatActivity() {

    val TAG = "RevenueCatActivity"
    
    internal val viewModel: RevenueCatViewModel by viewModels()
    
    // 创建结果处理器
    private val paywallResultHandler = PaywallResultCallback(this)

    //关闭付费页面和添加token页面
    private fun closePAATA() {
        // The stack check means finishActivity only runs when a PayAndAddTokenActivity instance
        // exists.
        if (ActivityUtils.isActivityExistsInStack(PayAndAddTokenActivity::class.java)) {
            ActivityUtils.finishActivity(PayAndAddTokenActivity::class.java)
        }
    }
    
    /**
     * Opens a decoded route in clear-task mode with iOS-style animations. The request is built the
     * same way as in jumpToSubResultAc, but with a different decoded destination.
     */
    private fun jumpToMySelf(){
        IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            withLaunchMode(LaunchMode.clearTask)
            withEnterAnim(R.anim.window_ios_in)
            withExitAnim(R.anim.window_ios_out)
        }.let {
            ButterflyNavigator.open(it, this)
        }
    }

    private fun jumpToPaywallAc(){
        PaywallActivityLauncher(this, paywallResultHandler).launch()
    }

    private fun jumpToSubResultAc(){
        IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            withLaunchMode(LaunchMode.clearTask)
            withEnterAnim(R.anim.window_ios_in)
            withExitAnim(R.anim.window_ios_out)
        }.let {
            ButterflyNavigator.open(it, this)
        }
    }

    internal fun subError() {
        showToast(AppContextHolder.getString(R.string.requestError))
    }

    /**
     * The flag is written first, so any later onCreate of this activity takes the VIP branch and
     * skips the paywall.
     */
    internal fun subSuccess() {
        MyMMKV.setIsVip(true)
        jumpToSubResultAc()
        closePAATA()
        sync()
        finish()
    }

    private fun sync() {
        TimeAndTypeManag.savaTime(System.currentTimeMillis())
        SubscriptionManager.queryPurchases()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (MyMMKV.getIsVip()) {
            jumpToSubResultAc()
            finish()
        } else {
            jumpToPaywallAc()
        }
    }
}
