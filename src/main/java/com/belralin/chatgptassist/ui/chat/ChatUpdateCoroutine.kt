/*
 * Calls bindAndExecuteAction on the view model's apiService with chatId, 3 and timestamp on the IO
 * dispatcher, suspending until it returns.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.messages.bindAndExecuteAction

class ChatUpdateCoroutine(private val viewModel: ChatViewModel, private val chatId: Long, private val timestamp: Long) {

    suspend fun run() {
        val repository = viewModel.apiService
        // A null apiService skips the call entirely.
        if (repository != null) {
            withContext(Dispatchers.IO) {
                repository.bindAndExecuteAction(chatId, 3, timestamp)
            }
        }
    }
}
