package com.belralin.chatgptassist.ui.chat

import app.chat.flow.ChatCollector

/**
 * 把 ViewModel 的 eventFlow 交给 ChatCollector 处理；该收集不会正常结束。
 */
internal suspend fun ChatActivity.ChatActivityCollectLambda() {
    chatViewModel.eventFlow.collect(ChatCollector(this, 14))
}
