/*
 * Runs the view model's init for a thread on the IO dispatcher, suspending until it returns.
 */
package com.belralin.chatgptassist.ui.chatpicture

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadChatPicture(threadId: String, viewModel: ChatPictureViewModel) {
     withContext(Dispatchers.IO) {
        viewModel.init(threadId)
    }
}
