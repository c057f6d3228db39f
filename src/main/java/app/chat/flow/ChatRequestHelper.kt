package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import storage.RetryAnswerEvent

/** Fetches the reply for the position two before [source]; on null it posts state 4, otherwise it reloads both positions and passes the reply on. */
suspend fun chatRequestHelper(source: RetryAnswerEvent, viewModel: BaseChatViewModel) {
    val replyPosition = source.position - 2
    val reply = BaseChatViewModel.fetchResponse(viewModel, replyPosition)

    if (reply == null) {
        viewModel.pendingState.postValue(4)
        return
    }

    viewModel.launchLoad(source.position)
    viewModel.launchLoad(replyPosition)
    viewModel.handleError(reply)
}
