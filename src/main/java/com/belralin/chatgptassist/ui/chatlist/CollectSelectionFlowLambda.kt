/*
 * Passes each loadingState value to applySelectionAnimation; collectLatest drops stale ones.
 */
package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.flow.collectLatest

/**
 * 订阅选择模式状态变化并驱动 UI 动画。
 */
suspend fun ChatListFragment.collectSelectionFlow() {
    mViewModel.loadingState.collectLatest {
        applySelectionAnimation(it)
    }
}
