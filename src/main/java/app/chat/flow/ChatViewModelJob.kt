package app.chat.flow

import app.chat.messages.DeleteTask
import app.util.HandlerFactory
import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine job for BaseChatViewModel: clears the API data, then runs a [DeleteTask] stamped with the current time.
 */
class ChatViewModelJob(val viewModel: BaseChatViewModel) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        viewModel.api?.deleteAll()
        val actionsDao = (viewModel.api ?: return null).database ?: return Unit
        HandlerFactory.execute(actionsDao.database, DeleteTask(actionsDao, System.currentTimeMillis()))
        return Unit
    }
}
