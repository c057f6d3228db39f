/*
 * Click listener that, outside a debounce window, vibrates briefly and posts a SaveImageEvent
 * carrying its payload on the SaveImageEvent bus channel.
 */
package chat.adapter

import android.view.View
import com.blankj.utilcode.util.VibrateUtils
import bus.EventBus
import storage.SaveImageEvent
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class DebouncedClickListener(
    val lastClickTime: Ref.LongRef,
    val payload: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        val current = System.currentTimeMillis()
        val elapsed = current - lastClickTime.element
        // Stored before the interval check, so every tap, even a rejected one, restarts the
        // window.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) {
            return
        }
        VibrateUtils.vibrate(10)
        // 发送事件，传入 payload
        EventBus.get(SaveImageEvent::class.java).post(SaveImageEvent(payload))
    }
}
