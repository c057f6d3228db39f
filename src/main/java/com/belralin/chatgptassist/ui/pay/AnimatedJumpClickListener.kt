/*
 * Debounced click handler that logs a named analytics event and then uses the Butterfly router to
 * open a decoded destination. The navigation uses a clear-task launch mode and iOS-style enter and
 * exit animations. It uses the same last-tap timestamp scheme as the other listeners in this
 * package.
 */
package com.belralin.chatgptassist.ui.pay

import android.view.View
import analytics.AnalyticsLogger
import zlc.season.butterfly.ButterflyNavigator
import zlc.season.butterfly.LaunchMode
import strings.StringDecoder
import navigation.IntentFactory
import com.belralin.chatgptassist.R
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class AnimatedJumpClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: PayAndAddTokenActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) {
            return
        }
        
        AnalyticsLogger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        // The request is fully configured inside apply and only then passed to ButterflyNavigator,
        // with the activity as the launching context.
        IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            withLaunchMode(LaunchMode.clearTask)
            withEnterAnim(R.anim.window_ios_in)
            withExitAnim(R.anim.window_ios_out)
        }.let {
            ButterflyNavigator.open(it, activity)
        }
    }
}
