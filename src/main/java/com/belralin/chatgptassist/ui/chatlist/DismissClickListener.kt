/*
 * Debounces taps that close the delete talk dialog. An accepted tap reports false to the dialog's
 * pending callback, if there is one, logs a screen action and dismisses the dialog.
 */
package com.belralin.chatgptassist.ui.chatlist

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class DismissClickListener(
    private val lastClickTime: Ref.LongRef,
    private val dialog: DeleteTalkDialogFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        val interval = now - lastClickTime.element
        // The time is updated before the check, so a rejected tap also moves the window forward.
        lastClickTime.element = System.currentTimeMillis()
        // Ignore clicks within 300 ms of the previous one.
        if (interval < Constants.INTERVAL_TIME) return
        dialog.pendingCallback?.invoke(false)
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        dialog.dismiss()
    }
}
