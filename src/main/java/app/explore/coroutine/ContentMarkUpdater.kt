/*
 * Applies one item's mark change across the repository types. The position-0 favorite type gains
 * or loses the item, and other types copy its mark onto entries with the same icon. When an unmark
 * empties the favorite type, the collect state is cleared. If the view model then reports
 * NotCollectByProcessed, that type is removed and the view refreshes.
 */
package app.explore.coroutine

import app.explore.ExploreRepository
import com.belralin.chatgptassist.ui.explore.ExploreViewModel
import com.belralin.chatgptassist.ui.explore.data.CollectState
import com.belralin.chatgptassist.ui.explore.data.ExploreContent

fun ContentMarkUpdater(viewModel: ExploreViewModel, content: ExploreContent) {
    val exploreTypes = ExploreRepository.exploreTypes
    var needRemoveCollectType = false
    for (type in exploreTypes) {
        if (type.position == 0) {
            if (content.isMark == true) {
                type.typeContent?.add(content)
            } else {
                needRemoveCollectType = true
                type.typeContent?.removeIf { it.icon == content.icon }
            }
        } else {
            type.typeContent?.forEach {
                if (it.icon == content.icon) {
                    it.isMark = content.isMark
                }
            }
        }
    }
    if (!needRemoveCollectType) return
    val collectType = exploreTypes.firstOrNull { it.position == 0 }
    if (collectType?.typeContent.isNullOrEmpty()) {
        viewModel.updateCollectState(false)
        if (viewModel.collectState == CollectState.NotCollectByProcessed) {
            // drop the emptied favourite type and move the selection to the next type
            exploreTypes.removeIf { it.position == 0 }
            // The selection moves to the position-1 type only when the removed type was the
            // selected one.
            if (collectType?.isClick == true) {
                exploreTypes.firstOrNull { it.position == 1 }?.isClick = true
            }
            viewModel.refreshCount()
            viewModel.reloadTypes()
            viewModel.isLoading.value = true
        }
    }
}
