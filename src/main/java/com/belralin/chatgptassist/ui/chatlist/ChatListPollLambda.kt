/*
 * Each call runs the fragment's ItemClickAction on the main thread, then suspends 6000 ms, so
 * back-to-back calls are spaced apart.
 */
package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ChatListPollLambda(val fragment: ChatListFragment) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            fragment.ItemClickAction()
        }
        delay(6000)
    }
}
