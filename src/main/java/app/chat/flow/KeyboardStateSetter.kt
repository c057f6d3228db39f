/*
 * Emits true into the activity's keyboard state flow for any positive state, and false for zero or
 * negative values.
 */
package app.chat.flow

import com.belralin.chatgptassist.ui.base.BaseChatActivity

class KeyboardStateSetter(
    val state: Int,
    val enable: BaseChatActivity
) {
    //键盘监听
    suspend operator fun invoke() {
        if (state > 0) {
            enable.keyBoardStateFlow.emit(true)
        } else {
            enable.keyBoardStateFlow.emit(false)
        }
    }
}
