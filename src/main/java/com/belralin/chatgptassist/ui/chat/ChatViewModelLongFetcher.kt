/*
 * Forwards the query params to the api service's runOnIo, and skips the call when apiService is
 * null.
 */
package com.belralin.chatgptassist.ui.chat

import app.chat.messages.QueryParams

/**
 * 调用 apiService 处理请求，返回 Long 结果。
 * */
class ChatViewModelLongFetcher(private val viewModel: ChatViewModel, private val request: QueryParams) {
    suspend fun run() {
        viewModel.apiService?.runOnIo(request)
    }
}
