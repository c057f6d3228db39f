/*
 * A click listener that, after a shared debounce check, switches the chat view model back to model
 * index 0 and logs an analytics screen action; it does nothing when index 0 is already selected.
 */
package com.belralin.chatgptassist.ui.chat

import analytics.AnalyticsLogger
import android.view.View
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * 切换回第 0 个模型
 * */
class ClearStatusClickListener(
    private val lastClickTime: Ref.LongRef,
    private val context: ChatActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        val elapsed = System.currentTimeMillis() - lastClickTime.element
        // The stamp is refreshed before the check, so after the first tap, taps spaced closer than
        // INTERVAL_TIME keep being rejected.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return

        // Skipping when already at 0 avoids a redundant selection and log entry.
        if ((context.chatViewModel.getModelIndexState().value) != 0) {
            context.chatViewModel.selectModel(0)
            AnalyticsLogger.logScreenAction(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
