/*
 * Sets every item's selectionState to -1 on copies, stores them and emits the list, leaving
 * chatMap as it was.
 */
package app.chatlist

import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.DeselectAllLambda(
    viewModel: ChatListViewModel
) {
    viewModel.loadingState.emit(true)
    val currentItems = viewModel.chatItems.map {
        it.copy(selectionState = -1)
    }.toMutableList()
    viewModel.chatItems = currentItems.toMutableList()
    viewModel.eventFlow.emit(currentItems)
}
