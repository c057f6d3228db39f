/*
 * Debounces taps, then invokes the dialog's pending callback with true, vibrates, logs an
 * analytics action and dismisses the dialog, in that order.
 */
package com.belralin.chatgptassist.ui.chatlist

import analytics.AnalyticsLogger
import android.view.View
import com.blankj.utilcode.util.VibrateUtils
import kotlin.jvm.internal.Ref
import strings.StringDecoder
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * 防抖点击监听器：拦截 300ms 内的重复点击
 */
class DebouncedDismissClickListener(
    private val lastClickTime: Ref.LongRef, private val dialog: DeleteTalkDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastClickTime.element
        // The timestamp is stored even for rejected taps, so rapid tapping keeps extending the
        // quiet period: with a 300 ms interval, taps at 1000, 1200 and 1400 ms accept only the
        // first.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return

        // The callback runs before dismiss.
        dialog.pendingCallback?.invoke(true)
        VibrateUtils.vibrate(20L)

        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        dialog.dismiss()
    }

}
