/*
 * Toggles an item's selection via ToggleItemSelectionLambda on Dispatchers.IO, but only while
 * loadingState is true; otherwise status is ignored.
 */
package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chatlist.ToggleItemSelectionLambda

/**
 * 处于选择模式时，在 IO 调度器上切换条目的选中状态。
 */
suspend fun ChatListFragment.updateItemCount(status: Int) {
    if (mViewModel.loadingState.value) {
        withContext(Dispatchers.IO) { ToggleItemSelectionLambda(mViewModel, status) }
    }
}
