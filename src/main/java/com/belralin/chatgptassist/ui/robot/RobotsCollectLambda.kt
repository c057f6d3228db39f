/*
 * Collects the view model flow until it ends or the coroutine is cancelled, sending each state to
 * its handler. A Content state with null data throws IllegalArgumentException.
 */
package com.belralin.chatgptassist.ui.robot

suspend fun RobotsFragment.collectRobots() {
  mViewModel.flow.collect { state ->
    when (state) {
      is RobotsState.Loading -> this@collectRobots.OnLoadingState()
      is RobotsState.Content -> this@collectRobots.OnContentState(
        requireNotNull<DataState<Robot>>(state.data)
      )
      is RobotsState.Tip -> this@collectRobots.OnTipState(state.tip)
    }
  }
}
