/*
 * Retries an answer by resubmitting the reply text two positions earlier. If that text is missing,
 * the loading state becomes 4 and nothing is submitted.
 */
package com.belralin.chatgptassist.ui.chat

import storage.RetryAnswerEvent

/**
 * 取 position - 2 处的回复文本；取不到时把加载状态设为 4，否则依次处理两处位置并重新提交该文本。
 */
internal suspend fun ChatViewModel.ChatRetryLambda(item: RetryAnswerEvent) {
    val previousPosition = item.position - 2
    val text = fetchLatestReply(previousPosition) ?: run {
        loadingStateFlow.catch__3(4)
        return
    }

    pushStatus(item.position)
    pushStatus(previousPosition)
    submitUserMessage(text)
}
