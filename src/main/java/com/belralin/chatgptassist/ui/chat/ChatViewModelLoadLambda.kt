/*
 * Runs refresh, then conditional deletion, then cleanup, in that order. Each step runs on the main
 * dispatcher, so callers may use any dispatcher.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 先执行 ChatRefreshLambda；pendingMessages 非空时再执行 DeleteChatIdsLambda；最后执行 ChatCleanupLambda。
 */
internal suspend fun ChatViewModel.ChatViewModelLoadLambda() {
    withContext(Dispatchers.Main) { ChatRefreshLambda() }
    if (pendingMessages.isNotEmpty()) {
        withContext(Dispatchers.Main) { DeleteChatIdsLambda() }
    }
    withContext(Dispatchers.Main) { ChatCleanupLambda() }
}
