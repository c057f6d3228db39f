/*
 * Click handler on the pay-and-add-token screen that ignores taps coming too soon after the
 * previous one. Otherwise it shows a floating, dimmed hint window with two resource strings joined
 * by a newline, then records a screen action in analytics. The shared LongRef holds the last tap
 * time in epoch milliseconds.
 */
package com.belralin.chatgptassist.ui.pay

import android.view.View
import android.widget.TextView
import app.coroutine2.AppContextHolder
import analytics.AnalyticsLogger
import com.hjq.window.EasyWindow
import com.belralin.chatgptassist.R
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * 广告点击监听器 - 用于显示广告准备提示Toast
 */
class AdToastClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: PayAndAddTokenActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // 防抖
        val currentTime = System.currentTimeMillis()
        // The stored time is refreshed even when the tap is rejected, so taps spaced closer than
        // INTERVAL_TIME keep being ignored. A fresh LongRef starts at 0, so the first tap always
        // passes.
        val elapsed = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) {
            return
        }
        
        // 显示广告准备提示
        val info = AppContextHolder.getString(R.string.The_ad_is_not_ready) + "\n" + 
                  AppContextHolder.getString(R.string.please_come_back_in_5_minutes)
        
        val easyWindow: EasyWindow<*> = EasyWindow.with(activity)
        // The two !! assertions throw, before anything is shown, if toast_hint has no TextView
        // with id textView.
        easyWindow.setContentView(R.layout.toast_hint)
            .getContentView()!!.findViewById<TextView>(R.id.textView)!!.text = info
        easyWindow.setDraggable()
        easyWindow.setDuration(1300).setAnimStyle(R.style.IOSAnimStyle)
        easyWindow.setOutsideTouchable(false)
        easyWindow.setBackgroundDimAmount(0.5f)
        easyWindow.show()
        
        // 记录点击事件
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
