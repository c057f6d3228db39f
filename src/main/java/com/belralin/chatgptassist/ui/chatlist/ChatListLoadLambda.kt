/*
 * Runs ChatListLoader(mViewModel) as the block on Dispatchers.IO, suspending the caller until it
 * returns.
 */
package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chatlist.ChatListLoader

/**
 * 在 IO 调度器上执行 ViewModel 的列表加载任务。
 */
suspend fun ChatListFragment.loadChatList() {
    withContext(Dispatchers.IO, ChatListLoader(mViewModel))
}
