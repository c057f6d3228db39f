/*
 * Passes each paging item straight to the activity's chatAdapter and adds no logic of its own.
 */
package app.chat.flow

import androidx.paging.p0_2
import com.belralin.chatgptassist.ui.base.BaseChatActivity

/**
 * 将收到的分页数据提交给 chatAdapter
 */
class ChatAdapterSubmitter(
    private val activity: BaseChatActivity,
) {
    suspend fun run(item: p0_2) {
        activity.chatAdapter.while__3(item)
    }
}
