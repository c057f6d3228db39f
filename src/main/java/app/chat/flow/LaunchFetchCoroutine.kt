/*
 * Moves the retry fetch off the caller's thread.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.RetryAnswerEvent

/** Runs [chatRequestHelper] on the IO dispatcher. */
suspend fun launchFetchCoroutine(source: RetryAnswerEvent, viewModel: BaseChatViewModel) {
    // The caller suspends until the helper's fetch and reloads finish on an IO thread.
    withContext(Dispatchers.IO) {
        chatRequestHelper(source, viewModel)
    }
}
