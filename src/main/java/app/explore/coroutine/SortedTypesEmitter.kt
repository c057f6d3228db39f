/*
 * Publishes a new list of the given types, ordered by ExploreTypeComparator, on messageFlow; the
 * input list is unchanged.
 */
package app.explore.coroutine

import app.pool.ExploreTypeComparator
import com.belralin.chatgptassist.ui.explore.ExploreViewModel
import com.belralin.chatgptassist.ui.explore.data.ExploreType

suspend fun SortedTypesEmitter(viewModel: ExploreViewModel, types: List<ExploreType>) {
    viewModel.messageFlow.emit(types.sortedWith(comparator = ExploreTypeComparator()))
}
