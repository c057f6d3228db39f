/*
 * Flips one item between selection states 1 and -1 through chatMap, then stores and emits copied
 * items.
 */
package app.chatlist

import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ToggleItemSelectionLambda(
    viewModel: ChatListViewModel,
    itemId: Int
) {
    // Copies, so objects emitted earlier are not mutated.
    val currentItems = viewModel.chatItems.map { it.copy() }.toMutableList()
    // Absent or -1 becomes 1 and 1 becomes -1; any other stored value matches no branch, but the
    // list is still emitted.
    when {
        !viewModel.chatMap.containsKey(itemId) -> {
            viewModel.chatMap[itemId] = 1
            currentItems.forEach { if (it.id == itemId) it.selectionState = 1 }
        }

        viewModel.chatMap[itemId] == 1 -> {
            viewModel.chatMap[itemId] = -1
            currentItems.forEach { if (it.id == itemId) it.selectionState = -1 }
        }

        viewModel.chatMap[itemId] == -1 -> {
            viewModel.chatMap[itemId] = 1
            currentItems.forEach { if (it.id == itemId) it.selectionState = 1 }
        }
    }
    viewModel.chatItems = currentItems.toMutableList()
    viewModel.eventFlow.emit(currentItems.toList())
}
