/*
 * Runs a MessageCountLambda on the IO dispatcher against the view model's api service, passing its
 * failure state and the given type.
 */
package com.belralin.chatgptassist.ui.chat

import app.chat.messages.MessageCountLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/***
 * 在 IO 线程中获取 Int 结果
 */
class ChatViewModelIntFetcher(private val viewModel: ChatViewModel, private val type: Int) {
    suspend fun run() {
        // When apiService is null, nothing runs and run simply returns.
        viewModel.apiService?.let {
            withContext(Dispatchers.IO) {
                MessageCountLambda(it, viewModel.stateFailed, type).invoke()
            }
        }
    }
}
