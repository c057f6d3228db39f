/*
 * Follows the activity's keyboard state flow. An open keyboard scrolls the chat to the bottom and
 * hides the bottom-layout VIP reminder, and a closed one shows the reminder again. collectLatest
 * cancels work for a value once a newer one arrives.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.flow.collectLatest

class KeyboardStateCollector(
    private val activity: ChatActivity
) {

    suspend fun collectKeyboardState() {
        activity.keyBoardStateFlow.collectLatest { isOpen ->
            if (isOpen) {
                if (!activity.recycleViewIsBottom()) {
                    // When the list is not at the bottom, scrollToBottom runs first with false and
                    // then with true. At the bottom only the true call is made.
                    activity.scrollToBottom(false)
                    activity.scrollToBottom(true)
                } else {
                    activity.scrollToBottom(true)
                }
                activity.changeBottomLayoutVipRemind(false)
            } else {
                activity.changeBottomLayoutVipRemind(true)
            }
        }
    }
}
