/*
 * Runs BindAndExecuteIdSuspendLambda for chatId and messageType against the view model's
 * apiService on the IO dispatcher, suspending the caller until it finishes.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.messages.BindAndExecuteIdSuspendLambda

class ChatFetchCoroutine(private val viewModel: ChatViewModel, private val chatId: Long, private val messageType: Int) {

    suspend fun run() {
        val repository = viewModel.apiService
        // A null apiService makes run return without doing anything.
        if (repository != null) {
            withContext(Dispatchers.IO) {
                BindAndExecuteIdSuspendLambda(repository, chatId, messageType, null).run()
            }
        }
    }
}
