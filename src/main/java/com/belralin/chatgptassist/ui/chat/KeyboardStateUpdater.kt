/*
 * Emits false on keyBoardStateFlow when keyboardVisible is zero or negative, and true otherwise.
 */
package com.belralin.chatgptassist.ui.chat

suspend fun KeyboardStateUpdater(keyboardVisible: Int, activity: ChatActivity) = if (keyboardVisible <= 0) {
    activity.keyBoardStateFlow
  .emit(false)
} else {
    activity.keyBoardStateFlow
  .emit(true)
}
