package com.belralin.chatgptassist.ui.chatlist

/** SuspendLambda: sets sendImgResultFlow to false, then hides the talk delete bottom. */
internal suspend fun hideBottom(fragment: ChatListFragment) {
    fragment.getSendImgResultFlow().emit(false)
    fragment.hideTalkDeleteBottom()
}
