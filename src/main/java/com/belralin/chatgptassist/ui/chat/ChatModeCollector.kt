/*
 * Runs ChatMessageSyncLambda for the given mode on the IO dispatcher and waits for it.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatModeCollector(viewModel: ChatViewModel, mode: Int) = withContext(Dispatchers.IO) {
  viewModel.ChatMessageSyncLambda(mode)
}
