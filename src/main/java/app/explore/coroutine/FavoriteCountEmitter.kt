/*
 * Emits 0 on errorFlow while the view model is collecting, otherwise on clickFlow.
 */
package app.explore.coroutine

import com.belralin.chatgptassist.ui.explore.ExploreFragment

suspend fun FavoriteCountEmitter(fragment: ExploreFragment) {
    with(fragment.viewModel) {
        if (isCollecting) {
            errorFlow.emit(0)
            return
        }
        clickFlow.emit(0)
    }
}
