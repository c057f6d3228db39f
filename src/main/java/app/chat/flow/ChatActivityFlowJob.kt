package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Coroutine job for BaseChatActivity: collects the chat view model's event flow.
 */
class ChatActivityFlowJob(val activity: BaseChatActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val coordinator = activity.chatViewModel.eventFlow
        coordinator.collectLatest { PredicateLambda(activity)(it) }
    }
}
