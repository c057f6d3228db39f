/*
 * Handles a collect action on one content item according to the view model's current collect
 * state, updating the shared repository types and then publishing the clicked type's content.
 * Ordinals 0 and 2 pass the mark change to ContentMarkUpdater on the main dispatcher. Ordinals 1
 * and 3 add a new favorite type holding the item and sync its mark into the clicked type. Either
 * path ends by copying the cache file.
 */
package app.explore.coroutine

import androidx.lifecycle.viewModelScope
import app.coroutine2.AppContextHolder
import app.explore.ExploreRepository
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.explore.ExploreViewModel
import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import com.belralin.chatgptassist.ui.explore.data.ExploreType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.NoWhenBranchMatchedException

suspend fun CollectActionHandler(
    viewModel: ExploreViewModel,
    content: ExploreContent
) {
    // branches are grouped by the ordinal of the current CollectState
    when (viewModel.collectState.ordinal) {
        0, 2 -> {
            withContext(Dispatchers.Main) {
                ContentMarkUpdater(viewModel, content)
            }
            // Launched rather than awaited, so this emission may run after the cache copy below.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                ClickedContentEmitter(viewModel)
            }
        }

        1, 3 -> {
            // The new type gets position 0, the slot ContentMarkUpdater treats as the favorite
            // type.
            ExploreRepository.exploreTypes.add(
                ExploreType(
                    isClick = false,
                    position = 0,
                    typeName = AppContextHolder.getString(R.string.Favorite),
                    typeContent = mutableListOf(content),
                )
            )
            ExploreRepository.exploreTypes.forEach {
                if (it.isClick == true)
                    it.typeContent?.forEach { t ->
                        if (t.icon == content.icon) {
                            t.isMark = content.isMark
                        }
                    }
            }
            viewModel.updateCollectState(false)
            viewModel.reloadTypes()
            viewModel.isLoading.value = true
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                ClickedContentEmitter(viewModel)
            }
            viewModel.refreshCount()
        }

        else -> throw NoWhenBranchMatchedException()
    }
    ExploreRepository.copyFileToCache(ExploreRepository.getCacheFile())
}
