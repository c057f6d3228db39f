/*
 * Resets every item's selectionState to 0 on copies, clears chatMap, stores the list and emits it.
 */
package app.chatlist

import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.RefreshChatsLambda(viewModel: ChatListViewModel) {
    val newItems = viewModel.chatItems.map {
        it.copy(selectionState = 0)
    }.toMutableList()
    viewModel.loadingState.emit(false)
    viewModel.chatItems = newItems.toMutableList()
    // So the next toggle of any item starts at 1.
    viewModel.chatMap.clear()
    viewModel.eventFlow.emit(newItems)
}
