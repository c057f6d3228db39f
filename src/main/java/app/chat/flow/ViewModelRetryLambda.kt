package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatViewModel

/**
 * Lambda — calls deleteById on the view model's repository with the given id.
 */
class ViewModelRetryLambda(
    private val messageId: Int,
    private val viewModel: BaseChatViewModel,
) {
    suspend fun invokeSuspend() {
        val api = viewModel.getApi() ?: return
        api.deleteById(messageId)
    }
}
