/*
 * Drops any click that comes less than Constants.INTERVAL_TIME milliseconds after the previous
 * one; otherwise it vibrates for 20 ms and sends the activity's message.
 */
package app.chat.flow

import android.view.View
import com.blankj.utilcode.util.VibrateUtils
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * Lambda — debounced click handler that vibrates and sends the message.
 */
class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: BaseChatActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastClickTime.element
        // The timestamp is updated even for dropped clicks, so steady rapid tapping keeps every
        // click suppressed.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return
        VibrateUtils.vibrate(20L)
        activity.sendMessage()
    }
}
