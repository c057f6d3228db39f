package app.chat.flow

import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The job, started when the chat screen is created, that follows the list's load states (as
 * ChatActivityAction 2 does with ChatFlowCollector 0): once a load is over and no answer is on its
 * way, the list goes to its last message; while older pages remain, the screen's load is not over.
 */
fun PagingLoader(activity: BaseChatActivity, viewModel: BaseChatViewModel, startId: Int): Job =
    activity.lifecycleScope.launch(start = CoroutineStart.LAZY) {
        activity.chatAdapter.loadStateFlow.collect { loadStates ->
            if (loadStates.refresh is LoadState.NotLoading) {
                val pending: Int? = viewModel.pendingState.value
                if ((pending == null || pending != -1) && activity.loadOver) activity.scrollToBottom(false)
                if (!loadStates.source.refresh.endOfPaginationReached && activity.loadOver) activity.changeLoadOverState()
            }
        }
    }
