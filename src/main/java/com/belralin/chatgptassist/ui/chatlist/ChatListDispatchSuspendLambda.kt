package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** SuspendLambda: runs the fragment's polling loop off the main thread. */
internal suspend fun dispatchPollingLoop(fragment: ChatListFragment) {
    withContext(Dispatchers.Default) {
        fragment.pollChatList()
    }
}
