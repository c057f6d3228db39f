package app.chat.flow

import app.chat.messages.bindAndExecuteAction
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the repository action for the picture view model on the IO dispatcher.
 */
class ChatPictureUploadLambda(
    private val viewModel: ChatPictureViewModel,
    private val embedding: Long,
    private val timestamp: Long,
) {
    suspend fun invokeSuspend() {
        val api = viewModel.getApi() ?: return
        withContext(Dispatchers.IO) {
            api.bindAndExecuteAction(
                embedding,
                3,
                timestamp,
            )
        }
    }
}
