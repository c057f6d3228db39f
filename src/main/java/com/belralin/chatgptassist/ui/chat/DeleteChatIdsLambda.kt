package com.belralin.chatgptassist.ui.chat

import chatlog.ChatLogger

/**
 * 仅当 lastCheckTime 的值为 0 且 ChatLogger.enabled 为真时，逐个删除 pendingMessages 中的非空 ID。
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
