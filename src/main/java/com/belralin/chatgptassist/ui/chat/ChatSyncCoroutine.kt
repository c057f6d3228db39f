/*
 * Sends QueryParams built from the token and view model fields through apiService.runOnIo, then
 * stores the token in quotaState and calls ChatViewModel.checkToken.
 */
package com.belralin.chatgptassist.ui.chat

import com.belralin.chatgptassist.util.MyMMKV
import kotlin.jvm.internal.Ref
import app.chat.messages.QueryParams

class ChatSyncCoroutine(private val viewModel: ChatViewModel, private val tokenRef: Ref.ObjectRef<String>) {

    suspend fun run() {
        // Both branches differ only in the fourth QueryParams argument: 2 when tokenIsOk returns
        // 2, otherwise 0.
        if (MyMMKV.tokenIsOk() != 2) {
            val repository = viewModel.apiService
            repository?.runOnIo(
                QueryParams(tokenRef.element, viewModel.lastActivityTime, viewModel.stateIdle, 0, viewModel.maxTokens, viewModel.remainingTokens)
            )
        } else {
            val repository = viewModel.apiService
            repository?.runOnIo(
                QueryParams(tokenRef.element, viewModel.lastActivityTime, viewModel.stateIdle, 2, viewModel.maxTokens, viewModel.remainingTokens)
            )
        }
        // Runs even when apiService is null, so the token update and check always happen.
        viewModel.quotaState.value.value = tokenRef.element
        ChatViewModel.checkToken(viewModel)
    }
}
