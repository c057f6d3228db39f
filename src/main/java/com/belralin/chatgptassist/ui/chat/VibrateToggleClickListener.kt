/*
 * A debounced click listener that gives a 20 ms vibration, clears the view model's loading flag
 * and logs an analytics name event.
 */
package com.belralin.chatgptassist.ui.chat

import analytics.AnalyticsLogger
import android.view.View
import com.blankj.utilcode.util.VibrateUtils
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * 重置加载状态
 * */
class VibrateToggleClickListener(
    private val lastClickTime: Ref.LongRef,
    private val context: ChatActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        val elapsed = System.currentTimeMillis() - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        // A rejected tap still moves the stamp forward, so nothing vibrates or changes until a gap
        // of at least INTERVAL_TIME passes.
        if (elapsed < Constants.INTERVAL_TIME) return

        // 震动反馈
        VibrateUtils.vibrate(20L)
        context.chatViewModel.isLoadingValue.value = false

        AnalyticsLogger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
