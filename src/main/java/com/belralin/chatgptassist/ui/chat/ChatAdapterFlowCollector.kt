/*
 * Collects the chat adapter's else__3 flow inside this suspend call, handing each emission to a
 * ChatFlowCollector built with the activity and the given scope.
 */
package com.belralin.chatgptassist.ui.chat

import app.chat.flow.ChatFlowCollector
import kotlinx.coroutines.CoroutineScope

/**
 * 收集聊天列表适配器的数据流。
 * */
class ChatAdapterFlowCollector(
    val context: ChatActivity,
    private val value: CoroutineScope
) {
    suspend fun run() {
        context.chatAdapter.else__3.collect(ChatFlowCollector(6, context, value))
    }
}
