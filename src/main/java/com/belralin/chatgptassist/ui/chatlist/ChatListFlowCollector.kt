/*
 * Collects the view model's event flow and passes each emitted list, with the view and lazy
 * animation, to updateAdapter.
 */
package com.belralin.chatgptassist.ui.chatlist

import android.view.View
import kotlinx.coroutines.flow.collectLatest
import android.view.animation.Animation
import app.chatlist.ChatItem

/**
 * 订阅 ViewModel 事件流并驱动 UI 刷新。
 */
internal suspend fun ChatListFragment.ChatListFlowCollector(
    view: View,
    savedInstanceState: Lazy<Animation>
) {
    // collectLatest cancels an unfinished update when a newer value arrives; each value is cast
    // unchecked to List<ChatItem>.
    mViewModel.eventFlow.collectLatest { updateAdapter(it as List<ChatItem>, view, savedInstanceState) }
}
