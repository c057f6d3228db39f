/*
 * Emits true on SettingsHolder.readyFlow when the view model is ready and its chatMode isn't 2, 3
 * or 6.
 */
package com.belralin.chatgptassist.ui.chat

import appstate.SettingsHolder

suspend fun ViewModelFlowEmitter(viewModel: ChatViewModel) {
    if (viewModel.chatMode in listOf(2, 3, 6)) return
    if (!viewModel.isReady) return

    SettingsHolder.readyFlow.emit(true)
}
