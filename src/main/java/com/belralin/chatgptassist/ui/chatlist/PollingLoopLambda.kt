/*
 * After a 2 s wait, each round starts a poll, waits 6 s and then waits for that poll, so a 9 s
 * poll delays the next start to 9 s.
 */
package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 延迟 2 秒后，在作用域存活期间每 6 秒启动一次轮询任务并等待其结束。
 */
suspend fun ChatListFragment.pollChatList() {
    coroutineScope {
        delay(2000)
        while (isActive) {
            val job = launch { ChatListPollLambda(this@pollChatList)() }
            delay(6000)
            job.join()
        }
    }
}
