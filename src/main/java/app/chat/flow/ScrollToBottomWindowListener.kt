/*
 * Handles the floating scroll-to-bottom window and soft-keyboard changes for a chat screen. A
 * click scrolls the list down and then hides the global window. A keyboard change updates the
 * screen's keyboard state flow and hides the VIP reminder while the keyboard is up.
 */
package app.chat.flow

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.window.EasyWindow
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlinx.coroutines.launch

class ScrollToBottomWindowListener(val activity: BaseChatActivity) :
    EasyWindow.OnClickListener<View>,
    KeyboardUtils.OnSoftInputChangedListener {

    override fun onClick(easyWindow: EasyWindow<*>, view: View) {
        if (!activity.recycleViewIsBottom()) {
            activity.scrollToBottom(false)
            activity.scrollToBottom(true)
        } else {
            activity.scrollToBottom(true)
        }
        BaseChatActivity.hideGlobalWindow(activity)
    }

    override fun onSoftInputChanged(height: Int) {
        activity.lifecycleScope.launch {
            // Any positive height counts as shown and 0 counts as hidden; the update runs in the
            // activity's lifecycle scope.
            activity.keyBoardStateFlow.value = height > 0

            if (height > 0) {
                // 如果软键盘展开
                activity.binding.vipRemindLayout?.visibility =
                    View.GONE
            }
        }
    }

}
