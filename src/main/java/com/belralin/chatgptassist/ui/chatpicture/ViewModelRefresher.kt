/*
 * Runs two view model jobs one after the other on the IO dispatcher. imageSize is read only after
 * the first job returns, so the second job gets the value current at that point.
 */
package com.belralin.chatgptassist.ui.chatpicture

import app.chat.flow.ChatFlagSuspendLambda
import app.chat.flow.ChatViewModelJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ViewModelRefresher(private val viewModel: ChatPictureViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, ChatViewModelJob(viewModel))
        val size = viewModel.imageSize
        withContext(Dispatchers.IO, ChatFlagSuspendLambda(size, viewModel))
    }
}
