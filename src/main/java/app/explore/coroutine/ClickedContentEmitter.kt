/*
 * Emits copies of the clicked type's content on eventFlow, or an empty list when no type is
 * clicked.
 */
package app.explore.coroutine

import app.explore.ExploreRepository
import com.belralin.chatgptassist.ui.explore.ExploreViewModel

suspend fun ClickedContentEmitter(viewModel: ExploreViewModel) {
    viewModel.eventFlow.emit(
        ExploreRepository.exploreTypes.firstOrNull { it.isClick == true }
            ?.typeContent
            ?.map { it.copy() } ?: emptyList())
}
