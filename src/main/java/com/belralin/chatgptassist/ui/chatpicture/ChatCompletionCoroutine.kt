package com.belralin.chatgptassist.ui.chatpicture

import app.billing.DefaultValueSupplier
import app.chat.messages.QueryParams
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import com.belralin.chatgptassist.retrofit.dataClass.ModelId
import com.belralin.chatgptassist.util.MyMMKV
import config.AppConfig
import conversation.ChatLogger

/**
 * 组装 ChatCompletion 请求，记录本次提问后发送到模型。
 */
suspend fun sendChatCompletion(prompt: String, viewModel: ChatPictureViewModel) {
    ChatLogger.logPrompt(prompt)

    val modelId = ModelId(viewModel.headerPrefix)

    val contextLength = AppConfig.contextLimit ?: 20_000
    val historyNumber = AppConfig.historyCount ?: 40

    val messages = ChatLogger.buildMessages(contextLength, historyNumber)

    val maxTokens = AppConfig.maxTokens ?: 600

    val body = ChatCompletionRequest(
        modelId, messages, maxTokens = maxTokens
    )

    viewModel.startTime = System.currentTimeMillis()

    val sessionType = viewModel.sessionType
    viewModel.api.runOnIo(
        QueryParams(
            prompt,
            viewModel.startTime,
            viewModel.modeOne,
            if (MyMMKV.canCreateImage()) 0 else 2,
            viewModel.pageSize,
            viewModel.sessionType,
            "",
            sessionType
        )
    )

    viewModel.lastPrompt = prompt
    viewModel.isRunning = true
    viewModel.sendChatRequest(body, ScheduleBlockLambda(2, null), DefaultValueSupplier(28))
}
