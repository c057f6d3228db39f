/*
 * Debounced close button for VipActivity. A tap that passes the INTERVAL_TIME check records a
 * screen action and then finishes the activity.
 */
package com.belralin.chatgptassist.ui.pay

import android.view.View
import analytics.AnalyticsLogger
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class CloseClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: VipActivity
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // 防抖
        val currentTime = System.currentTimeMillis()
        // Rejected taps still overwrite the timestamp, so the gap is always measured from the
        // latest tap, whether it was accepted or not.
        val elapsed = currentTime - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) {
            return
        }
        
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        
        activity.finish()
    }
}
