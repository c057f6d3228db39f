package com.belralin.chatgptassist.ui.chat

import androidx.lifecycle.a_2
import com.belralin.chatgptassist.util.MyMMKV
import kotlin.jvm.internal.Ref
import app.chat.messages.QueryParams

class ChatSyncCoroutine(private val viewModel: ChatViewModel, private val tokenRef: Ref.ObjectRef<String>) {

    suspend fun run() {
        if (MyMMKV.tokenIsOk() != 2) {
            val repository = viewModel.apiService
            repository?.runOnIo(
                QueryParams(
                    authorization = tokenRef.element,
                    accept = viewModel.lastActivityTime,
                    actionType = viewModel.stateIdle,
                    totalCount = 0,
                    message = viewModel.maxTokens,
                    checkboxText = viewModel.remainingTokens
                )
            )
        } else {
            val repository = viewModel.apiService
            repository?.runOnIo(
                QueryParams(
                    authorization = tokenRef.element,
                    accept = viewModel.lastActivityTime,
                    actionType = viewModel.stateIdle,
                    totalCount = 2,
                    message = viewModel.maxTokens,
                    checkboxText = viewModel.remainingTokens
                )
            )
        }
        (viewModel.quotaState.value as a_2).catch__3(tokenRef.element)
        ChatViewModel.checkTokenAndRefresh(viewModel)
    }
}
