package com.belralin.chatgptassist.ui.chatlist

import Q5.h_2
import kotlinx.coroutines.withContext

/** SuspendLambda: runs the fragment's polling loop on the h_2.if__3 dispatcher. */
internal suspend fun dispatchPollingLoop(fragment: ChatListFragment) {
    withContext(h_2.if__3) {
        fragment.pollingLoop()
    }
}
