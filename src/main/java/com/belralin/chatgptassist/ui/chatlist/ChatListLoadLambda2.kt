/*
 * Refreshes the chats of the fragment's view model by running RefreshChatsLambda on the IO
 * dispatcher, suspending until it returns.
 */
package com.belralin.chatgptassist.ui.chatlist

import app.chatlist.RefreshChatsLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatListLoadLambda2(val fragment: ChatListFragment) {

    suspend operator fun invoke() {
        val viewModel = fragment.mViewModel

        withContext(Dispatchers.IO) {
            val refreshHistory = RefreshChatsLambda(viewModel)
            refreshHistory()
        }
    }
}
