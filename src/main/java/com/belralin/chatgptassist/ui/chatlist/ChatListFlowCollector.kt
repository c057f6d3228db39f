package com.belralin.chatgptassist.ui.chatlist

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import loader.Downloader

/**
 * 订阅 ViewModel 事件流并驱动 UI 刷新。
 */
internal suspend fun ChatListFragment.ChatListFlowCollector(
    view: View,
    savedInstanceState: Downloader?
) {
    mViewModel.eventFlow.collectLatest(AdapterUpdateLambda(this, view, savedInstanceState))
}
