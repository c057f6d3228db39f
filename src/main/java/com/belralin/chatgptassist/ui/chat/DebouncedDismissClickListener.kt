/*
 * Dismisses the dialog on click unless the click comes less than Constants.INTERVAL_TIME after the
 * previous one, with the last time kept in a LongRef that the caller supplies.
 */
package com.belralin.chatgptassist.ui.chat

import android.view.View
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

// Ignores clicks that come within 300 ms of the previous one.
class DebouncedDismissClickListener(
    private val lastClickTime: Ref.LongRef,
    private val dialog: ModelDialogFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime.element
        // This runs even for ignored clicks, so a steady run of quick taps never dismisses.
        lastClickTime.element = System.currentTimeMillis()
        if (timeDiff < Constants.INTERVAL_TIME) {
            return
        } else {
            dialog.dismiss()
        }
    }
}
