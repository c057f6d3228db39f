package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.flow.collectLatest

/** SuspendLambda: collects the latest values of sendImgResultFlow. */
internal suspend fun collectImgResult(fragment: ChatListFragment) {
    fragment.sendImgResultFlow.collectLatest { show -> fragment.showBottom(show) }
}
