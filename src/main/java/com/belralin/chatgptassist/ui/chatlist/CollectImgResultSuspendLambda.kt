package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.flow.collectLatest

/** SuspendLambda: collects the latest values of sendImgResultFlow. */
internal suspend fun collectImgResult(fragment: ChatListFragment) {
    fragment.getSendImgResultFlow().collectLatest { show -> JumpToChatLambda(fragment)(show) }
}
