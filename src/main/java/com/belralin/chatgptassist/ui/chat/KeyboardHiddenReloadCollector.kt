/*
 * Watches keyboard-visibility values for the chat screen. When a hidden value comes in after the
 * keyboard was last seen shown, it reloads the conversation of the screen's talk type in the view
 * model's scope.
 */
package com.belralin.chatgptassist.ui.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class KeyboardHiddenReloadCollector(
    private val lastKeyboardVisible: Ref.BooleanRef,
    private val currentKeyboardVisible: Ref.BooleanRef,
    private val activity: ChatActivity
) : FlowCollector<Boolean> {

    /**
     * Both halves of the inner test come down to lastKeyboardVisible being true, whatever the
     * current flag holds; e.g. last true, current false, value false reloads.
     */
    override suspend fun emit(value: Boolean) {
        // Once the keyboard is hidden again, reload the chat for the current talk type
        if (!value && (lastKeyboardVisible.element && currentKeyboardVisible.element || !currentKeyboardVisible.element && lastKeyboardVisible.element)) {
            // mTalkType is only set when the chat view model's factory is first asked for, so no
            // reload happens before that.
            activity.mTalkType?.let { type ->
                activity.chatViewModel.viewModelScope.launch { ChatViewModelIntFetcher(activity.chatViewModel, type).run() }
            }
        }
    }
}
