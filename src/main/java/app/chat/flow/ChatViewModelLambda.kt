package app.chat.flow

import app.chat.messages.MessageCountLambda
import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The base screens' twin of ChatViewModelIntFetcher: once the list can scroll back, runs the
 * message store's update for the view model's conversation on the IO dispatcher.
 */
class ChatViewModelLambda(private val viewModel: BaseChatViewModel) {
    suspend fun invokeSuspend() {
        viewModel.getApi()?.let {
            withContext(Dispatchers.IO) { MessageCountLambda(it, viewModel.modeThree, viewModel.getPageSize()).invoke() }
        }
    }
}
