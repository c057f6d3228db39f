/*
 * Debounces taps on the third tab, then selects tab 3. It starts TabThreeCoroutine on IO in the
 * view model's scope and logs the event.
 */
package com.belralin.chatgptassist.ui.main

import analytics.AnalyticsLogger
import android.view.View
import kotlinx.coroutines.Dispatchers
import strings.StringDecoder
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref

/**
 * MainActivity中第三个tab的点击事件拦截器
 */
class TabThreeClickListener(private val lastClickTime: Ref.LongRef, private val activity: MainActivity
): View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val interval = now - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis() // 强制更新点击时间
        // The time is stored first, so taps at 0, 200 and 400 ms are all dropped after the first
        // one, because each gap is 200.
        if (interval < 300) return
        activity.viewModel.selectedTab.value = 3
        // This is fire-and-forget in viewModelScope, so it survives activity recreation but is
        // cancelled when the view model is cleared.
        activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
            TabThreeCoroutine()
        }
        AnalyticsLogger.logFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
