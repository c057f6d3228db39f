package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatViewModel

/**
 * 依次加载 position - 1 与 position 处的消息并比较二者。
 *
 * 当 pendingState 为 -1 或任一消息为空时返回 false；
 * 仅当 flags 与 version 相同且 limit 不同时返回 true。
 */
class PreviousItemMatchCollector(
    private val viewModel: BaseChatViewModel,
    private val position: Int,
) {
    suspend fun run(): Boolean {
        val pendingState = viewModel.pendingState.value
        if (pendingState != null && pendingState == -1) {
            return false
        }

        val message = viewModel.getApi()?.loadMessage(position - 1) ?: return false
        val current = viewModel.getApi()?.loadMessage(position) ?: return false

        if (message.flags != current.flags ||
            message.limit == current.limit ||
            message.version != current.version
        ) {
            return false
        }

        return true
    }
}
