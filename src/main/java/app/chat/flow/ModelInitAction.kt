/*
 * Suspends the caller while viewModel.load() runs on the IO dispatcher, and resumes once it has
 * finished.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun modelInitAction(viewModel: BaseChatViewModel) {
    withContext(Dispatchers.IO) {
        viewModel.load()
    }
}
