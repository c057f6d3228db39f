/*
 * Collects ExploreRepository's statusFlow into a ChatCollector built from the view model with
 * argument 5, suspending until the caller's coroutine ends.
 */
package app.explore.coroutine

import app.chat.flow.ChatCollector
import app.explore.ExploreRepository
import com.belralin.chatgptassist.ui.explore.ExploreViewModel

class ExploreViewModelCollectLambda(private val viewModel: ExploreViewModel) {
    suspend operator fun invoke() {
        ExploreRepository.statusFlow.collect(ChatCollector(viewModel, 5))
    }
}
