/*
 * Debounces taps on the second tab using the shared LongRef and Constants.INTERVAL_TIME. For
 * accepted taps it selects tab 2 and logs a screen action.
 */
package com.belralin.chatgptassist.ui.main

import analytics.AnalyticsLogger
import android.view.View
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * MainActivity中第二个tab的点击事件拦截器
 */
class TabTwoClickListener(private val lastClickTime: Ref.LongRef, private val activity: MainActivity
): View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val interval = now - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis() // 强制更新点击时间
        // The timestamp was already refreshed, so even rejected taps restart the waiting window.
        if (interval < Constants.INTERVAL_TIME) return
        activity.viewModel.selectedTab.value = 2
        AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
