package app.chat.flow

import com.belralin.chatgptassist.popu.AssistantLongClickData
import com.belralin.chatgptassist.ui.base.BaseChatActivity
import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import popup.AssistantPopup

/** Shows the long-press popup anchored at the view of [data] when the IO-side check for its room returns true. */
suspend fun longClickMenuCoroutine(activity: BaseChatActivity, data: AssistantLongClickData) {
    val viewModel = activity.chatViewModel
    val roomID: Int = data.roomID

    val proceed: Boolean =
        withContext(Dispatchers.IO) {
            canShowLongClickMenu(roomID, viewModel)
        }

    if (!proceed) return

    data.v?.let { anchor ->
        AssistantPopup(activity).apply {
            setDismissListener { JumpToTagAction(activity, data, 0).invoke() }
            showAnchored(anchor, activity.binding.recyclerView)
        }
    }
}

/**
 * The check of [com.belralin.chatgptassist.ui.chat.LongClickPopupLambda] for the base screens: no
 * popup while an answer is on its way; else the row [roomID] and the one before it must be a
 * question and its answer in the same conversation.
 */
suspend fun canShowLongClickMenu(roomID: Int, viewModel: BaseChatViewModel): Boolean {
    if (viewModel.pendingState.value == -1) return false
    val api = viewModel.getApi() ?: return false
    val current = api.loadMessage(roomID - 1) ?: return false
    val compare = api.loadMessage(roomID) ?: return false
    return current.flags == compare.flags && current.limit != compare.limit && current.version == compare.version
}
