/*
 * Suspends for 300 ms, then calls the activity's sendMessage; cancelling during the delay skips
 * the send.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlinx.coroutines.delay

class DelayedSendMessage(private val activity: BaseChatActivity) {
    // 添加一个延时触发
    suspend fun sendAfterDelay() {
        delay(300L)
        activity.sendMessage()
    }
}
