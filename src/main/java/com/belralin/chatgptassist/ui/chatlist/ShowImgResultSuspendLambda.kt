package com.belralin.chatgptassist.ui.chatlist

/** SuspendLambda: sets sendImgResultFlow to true. */
internal suspend fun showImgResult(fragment: ChatListFragment) {
    fragment.getSendImgResultFlow().emit(true)
}
