/*
 * Builds a chat completion request from the logged conversation and sends it through the view
 * model. The prompt is added to ChatLogger before the history is built from it. Query data for the
 * prompt and session then goes to the api. The view model fields startTime, lastPrompt and
 * isRunning are set before sendChatRequest starts, and the daily image limit check is passed as a
 * hook that runs on Dispatchers.IO.
 */
package com.belralin.chatgptassist.ui.chatpicture

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.messages.QueryParams
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import com.belralin.chatgptassist.retrofit.dataClass.ModelId
import com.belralin.chatgptassist.util.MyMMKV
import config.AppConfig
import chatlog.ChatLogger

/**
 * 组装 ChatCompletion 请求，记录本次提问后发送到模型。
 */
suspend fun sendChatCompletion(prompt: String, viewModel: ChatPictureViewModel) {
    ChatLogger.addMessage(prompt)

    val modelId = ModelId(viewModel.headerPrefix)

    // When a config value is null, a default is used: 20,000 here, 40 for the history count and
    // 600 for maxTokens.
    val contextLength = AppConfig.pageSize ?: 20_000
    val historyNumber = AppConfig.vipMaxTokens ?: 40

    val messages = ChatLogger.buildHistory(contextLength, historyNumber)

    val maxTokens = AppConfig.retryDelay ?: 600

    val body = ChatCompletionRequest(
        modelId, messages, maxTokens = maxTokens
    )

    // startTime is set before QueryParams is built because it is passed as the second argument.
    viewModel.startTime = System.currentTimeMillis()

    val sessionType = viewModel.sessionType
    // The fourth argument is 0 when MyMMKV.canCreateImage() is true, and 2 otherwise.
    viewModel.api.runOnIo(
        QueryParams(
            prompt,
            viewModel.startTime,
            viewModel.modeOne,
            if (MyMMKV.canCreateImage()) 0 else 2,
            viewModel.getPageSize(),
            viewModel.sessionType,
            "",
            sessionType
        )
    )

    viewModel.lastPrompt = prompt
    viewModel.isRunning = true
    // DefaultValueSupplier(28) would count the image a second time: ImageResultCollector counts it (MyMMKV keeps one count).
    viewModel.sendChatRequest(body, { withContext(Dispatchers.IO) { checkDailyImageLimit(it) } }, {})
}
