package app.chat.flow

import com.belralin.chatgptassist.popu.AssistantLongClickData
import com.belralin.chatgptassist.ui.base.BaseChatActivity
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
            setDismissListener(TransformLambda(activity, data, 0))
            showAnchored(anchor, activity.binding.recyclerView)
        }
    }
}
