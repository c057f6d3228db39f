package com.belralin.chatgptassist.ui.chat

import chatlog.ChatLogger

/**
 * 仅当 lastCheckTime 的值为 0 且 ChatLogger.enabled 为真时，逐个删除 pendingMessages 中的非空 ID。
 */
internal suspend fun ChatViewModel.DeleteChatIdsLambda() {
    if ((lastCheckTime.try__3() as Long?) == 0L && ChatLogger.enabled) {
        val ids = pendingMessages
        for (id in ids) {
            if (id == null) continue
            apiService.deleteById(id.toInt())
        }
    }
}
