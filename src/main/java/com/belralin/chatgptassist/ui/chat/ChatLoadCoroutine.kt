/*
 * Runs ChatRetryLambda with the repository and view model on the IO dispatcher, suspending the
 * caller until it returns.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.RetryAnswerEvent

class ChatLoadCoroutine(private val chatRepository: RetryAnswerEvent, private val viewModel: ChatViewModel) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            ChatRetryLambda(chatRepository, viewModel, null).run()
        }
    }
}
