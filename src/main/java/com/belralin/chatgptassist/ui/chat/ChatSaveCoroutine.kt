/*
 * Invokes ExecuteSuspendLambda for chatId with the view model's apiService on the IO dispatcher,
 * suspending until it completes.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.messages.ExecuteSuspendLambda

class ChatSaveCoroutine(private val viewModel: ChatViewModel, private val chatId: Long) {

    suspend fun run() {
        val repository = viewModel.apiService
        // With no apiService set, nothing runs.
        if (repository != null) {
            withContext(Dispatchers.IO) {
                ExecuteSuspendLambda(repository, chatId).invoke()
            }
        }
    }
}
