/*
 * Forwards view-model events to ExploreFragmentCollector only while the fragment is resumed.
 */
package com.belralin.chatgptassist.ui.explore.pager

import kotlinx.coroutines.flow.filter

suspend fun ExploreViewPageFragment.ExploreStateCollector() {
    viewModel.eventFlow
        .filter { isResumed }.collect(ExploreFragmentCollector(this, 1))
}
