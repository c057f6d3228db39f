/*
 * Schedules showScoredDialog on the shared DelayedRunner handler one second later, first removing
 * any matching pending callback.
 */
package com.belralin.chatgptassist.ui.chat

import analytics.DelayedRunner
import kotlinx.coroutines.CoroutineScope
import task.DelayedRunnable

/**
 * 延迟一秒显示评分弹窗
 */
class DelayedLoadOverTask(
    val context: ChatActivity,
    private val value: CoroutineScope
) {
    fun run() {
        val runnable = DelayedRunnable({ context.showScoredDialog() }, 8)
        DelayedRunner.handler.run {
            // 先移除再延迟投递，避免重复执行
            removeCallbacks(runnable)
            // The 1000 ms delay counts from this call, and run needs no coroutine because it only
            // posts to the handler.
            postDelayed(runnable, 1000L)
        }
    }
}
