package app.chat.flow

import app.settings.SettingsHolder
import com.belralin.chatgptassist.ui.base.BaseChatViewModel

/**
 * Emits true to the shared flag unless the branch is 2 or 3 or the view model is not running.
 */
class ChatFlagSuspendLambda(
    private val branch: Int,
    private val viewModel: BaseChatViewModel,
) {
    suspend fun invokeSuspend() {
        if (branch == 2 || branch == 3) return
        if (!viewModel.isRunning) return
        SettingsHolder.flag.emit(true)
    }
}
