package com.belralin.chatgptassist.ui.explore.pager

import kotlinx.coroutines.flow.L_2

private suspend fun ExploreViewPageFragment.ExploreStateCollector() {
    viewModel.eventFlow
        .collect(L_2(ExploreFlowCollector(ExploreFragmentCallback(this, 1), this)))
}
