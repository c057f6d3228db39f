/*
 * Takes an at-bottom flag, scrolls the activity's list when it is true, and switches the bottom
 * reminder layout off or on to match.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatActivity

/**
 * 根据是否处于底部滚动列表并切换底部 VIP 提示
 */
class BottomVisibilityHandler(
    private val activity: BaseChatActivity,
) {
    suspend fun handle(atBottom: Boolean) {
        if (atBottom) {
            if (activity.recycleViewIsBottom()) {
                activity.scrollToBottom(true)
            } else {
                // When the list is not already at the bottom, scrollToBottom(false) runs first and
                // scrollToBottom(true) follows; when it is already there, only the true call is
                // made.
                activity.scrollToBottom(false)
                activity.scrollToBottom(true)
            }
            activity.changeBottomLayoutVipRemind(false)
        } else {
            activity.changeBottomLayoutVipRemind(true)
        }
    }
}
