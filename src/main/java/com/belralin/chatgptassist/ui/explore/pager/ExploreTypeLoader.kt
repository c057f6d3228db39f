package com.belralin.chatgptassist.ui.explore.pager

import app.explore.ExploreRepository

// Publishes copies of the selected type's contents, or an empty list when none is selected.
suspend fun ExploreViewPageFragment.ExploreTypeLoader() =
    arguments?.getInt(ExploreViewPageFragment.EXTRA_KEY, 0)?.let { key ->
        viewModel.run {
            adjustCount(key)
            eventFlow.emit(
                ExploreRepository.exploreTypes.find { it.isClick == true }
                    ?.typeContent?.map { it.copy() }.orEmpty()
            )
        }
    }
