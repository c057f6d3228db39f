package com.belralin.chatgptassist.ui.pay

import android.view.View
import analytics.AnalyticsLogger
import app.season.butterfly.break__2
import app.season.butterfly.for__2
import strings.StringDecoder
import navigation.IntentFactory
import com.belralin.chatgptassist.R
import kotlin.jvm.internal.Ref

class AnimatedJumpClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: PayAndAddTokenActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < 300L) {
            return
        }
        
        AnalyticsLogger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        IntentFactory.create(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            for__3(for__2.native__2)
            new__3(R.anim.window_ios_in)
            try__3(R.anim.window_ios_out)
        }.let {
            break__2.if__3(it, activity)
        }
    }
}
