/*
 * Handles clicks on AssistantPopup's card. A click within Constants.INTERVAL_TIME of the previous
 * one is ignored; otherwise the click runs the popup's dismissListener and then dismisses the
 * popup.
 */
package popup

import android.view.View
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * 防抖动点击监听器
 * 防止快速重复点击导致的多次操作
 *
 * @property popup 关联的PopupWindow实例
 */
class DebouncedClickListener(val lastClickTime: Ref.LongRef, val popup: AssistantPopup) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastClickTime.element
        // The time is recorded even for ignored clicks, so steady rapid tapping stays suppressed
        // until a pause longer than the interval.
        lastClickTime.element = System.currentTimeMillis()
        // 防抖动：距上次点击不足300ms时不触发
        if (elapsed < Constants.INTERVAL_TIME) return

        // 触发外部回调
        popup.dismissListener?.invoke()

        // 关闭PopupWindow
        popup.dismiss()
    }
}
