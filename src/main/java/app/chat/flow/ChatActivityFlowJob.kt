package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine job for BaseChatActivity: collects the chat view model's event flow.
 */
class ChatActivityFlowJob(val activity: BaseChatActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val coordinator = activity.chatViewModel.eventFlow
        // collect, not collectLatest: a newer page set that cancels submitData while the adapter's diff runs
        // leaves Paging 3.3.6 holding the new rows without telling the list, so a row on screen stays stale.
        coordinator.collect { PageSetSubmitter(activity)(it) }
    }
}
