/*
 * Collects errorFlow into a ChatCollector built from the fragment with argument 4.
 */
package app.explore.coroutine

import app.chat.flow.ChatCollector
import com.belralin.chatgptassist.ui.explore.ExploreFragment

class ExploreStateCollector(private val fragment: ExploreFragment){
    suspend operator fun invoke(){
        fragment.viewModel.errorFlow.collect(ChatCollector(fragment, 4))
    }
}
