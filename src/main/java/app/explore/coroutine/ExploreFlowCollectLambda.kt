/*
 * Collects messageFlow until the calling coroutine ends, passing each value to a ChatCollector
 * built from the tab adapter with argument 3.
 */
package app.explore.coroutine

import app.chat.flow.ChatCollector
import app.explore.ui.ExploreTabAdapter
import com.belralin.chatgptassist.ui.explore.ExploreFragment

class ExploreFlowCollectLambda(private val fragment: ExploreFragment, private val collector: ExploreTabAdapter) {

    suspend operator fun invoke() {
        fragment.viewModel.messageFlow.collect(ChatCollector(collector, 3))
    }
}
