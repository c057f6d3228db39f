package com.belralin.chatgptassist.ui.chat

import chatlog.ChatLogger

/**
 * 仅当 lastCheckTime 的值为 0 且 ChatLogger.enabled 为真时，逐个删除 messageBuffer 中的非空 ID（新对话写入的欢迎消息和默认条目）。
 */
internal suspend fun ChatViewModel.DeleteChatIdsLambda() {
    if (lastCheckTime.value == 0L && ChatLogger.enabled) {
        val ids = messageBuffer
        for (id in ids) {
            if (id == null) continue
            apiService?.deleteById(id.toInt())
        }
    }
}
