/*
 * Collects the keyboard state flow, handling each value with a new BottomVisibilityHandler; a
 * newer value cancels a handler that hasn't finished.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlinx.coroutines.flow.collectLatest

class KeyboardStateObserver(private val activity: BaseChatActivity) {
    suspend fun observe() {
        activity.keyBoardStateFlow.collectLatest { BottomVisibilityHandler(activity).handle(it) }
    }
}
