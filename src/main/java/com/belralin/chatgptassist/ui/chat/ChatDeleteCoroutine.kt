/*
 * Deletes entry messageIndex via the view model's apiService, skipped when null.
 */
package com.belralin.chatgptassist.ui.chat

class ChatDeleteCoroutine(private val viewModel: ChatViewModel, private val messageIndex: Int) {

    suspend fun run() {
        viewModel.apiService?.deleteById(messageIndex)
    }
}
