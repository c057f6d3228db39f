package com.belralin.chatgptassist.ui.pay

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import kotlin.jvm.internal.Ref

class DismissClickListener(
    private val lastClickTime: Ref.LongRef,
    private val dialog: SubscriptionQuitDialogFragment
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // 防抖
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < 300L) {
            return
        }
        
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        
        dialog.dismiss()
    }
}
