package com.belralin.chatgptassist.ui.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** SuspendLambda: runs dispatchPollingLoop each time the view lifecycle is RESUMED. */
internal suspend fun repeatOnResumed(fragment: ChatListFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        dispatchPollingLoop(fragment)
    }
}
