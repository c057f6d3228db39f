/*
 * Decides on the IO dispatcher whether a long press may open an AssistantPopup, then anchors it to
 * the pressed view over the recycler view. Dismissing the popup runs JumpToTagAction with the same
 * data and 1.
 */
package com.belralin.chatgptassist.ui.chat

import app.chat.flow.JumpToTagAction
import com.belralin.chatgptassist.popu.AssistantLongClickData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import popup.AssistantPopup

class LongClickPopupLambda(
    private val activity: ChatActivity,
    private val data: AssistantLongClickData
) {

    suspend fun show() {
        val viewModel = activity.chatViewModel
        val roomId = data.roomID

        val shouldShowPopup = withContext(Dispatchers.IO) {
            val state = viewModel.loadingStateFlow.value
            // 0xFFFF_FFFF.toInt() equals -1, so a loading state of -1 blocks the popup.
            if (state == 0xFFFF_FFFF.toInt()) return@withContext false

            // 与上一条消息比较
            val current = viewModel.apiService.loadMessage(roomId - 1)
                ?: return@withContext false
            // Both the message at roomId - 1 and the one at roomId must load. A null from either
            // returns false, and roomId 0 looks up -1.
            val compare = viewModel.apiService.loadMessage(roomId)
                ?: return@withContext false

            // Only equal flags and version with a different limit allow the popup.
            current.flags == compare.flags &&
                    current.limit != compare.limit &&
                    current.version == compare.version
        }

        if (!shouldShowPopup) return

        // A null anchor view also cancels the popup, after the IO lookups have already run.
        val anchor = data.v ?: return

        AssistantPopup(
            activity
        ).apply {
            setDismissListener(
                JumpToTagAction(activity, data, 1)
            )
        }.showAnchored(
            anchor,
            activity.binding.recyclerView
        )
    }
}
