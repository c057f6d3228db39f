package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.ChatHistoryData

class ChatLoadCoroutine(private val chatRepository: ChatHistoryData, private val viewModel: ChatViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            ChatRetryLambda(chatRepository, viewModel, null).run()
        }
    }
}
