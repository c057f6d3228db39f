/*
 * Dismisses the subscription quit dialog when a view is clicked, once the throttle check passes
 * and a screen action built from two decoded strings is logged.
 */
package com.belralin.chatgptassist.ui.pay

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class DismissDialogClickListener(
    private val lastClickTime: Ref.LongRef,
    private val dialog: SubscriptionQuitDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Ignore clicks that come within 300 ms of the previous one
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime.element
        // A fresh Ref.LongRef holds 0, so the first click sees an elapsed time equal to the
        // current epoch millis and passes. After that, every click restarts the interval.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return

        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // dismiss() leads to the fragment's onDismiss, which clears its binding.
        dialog.dismiss()
    }
}
