/*
 * Gathers the ids marked 1 in chatMap, clears the map, then calls executeForId for each one on the
 * IO dispatcher.
 */
package app.chatlist

import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.CollectSelectedIdsLambda(
    viewModel: ChatListViewModel
) {
    viewModel.loadingState.emit(false)
    val selectedIds = mutableListOf<Int>()
    viewModel.chatMap.forEach { (id, selectionState) ->
        if (selectionState == 1) {
            selectedIds.add(id)
        }
    }
    viewModel.chatMap.clear()
    // Calls are made one at a time, in chatMap's iteration order.
    withContext(Dispatchers.IO) {
        for (id in selectedIds) {
            viewModel.apiClient.executeForId(id)
        }
    }
}
