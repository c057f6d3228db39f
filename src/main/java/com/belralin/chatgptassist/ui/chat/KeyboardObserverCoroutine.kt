/*
 * Collects the activity's keyBoardStateFlow with a KeyboardHiddenReloadCollector that shares the
 * two boolean refs, suspending while collection runs.
 */
package com.belralin.chatgptassist.ui.chat

import kotlin.jvm.internal.Ref

class KeyboardObserverCoroutine(
    private val activity: ChatActivity,
    private val wasVisible: Ref.BooleanRef,
    private val wasHidden: Ref.BooleanRef
) {

    suspend fun run() {
        activity.keyBoardStateFlow.collect(KeyboardHiddenReloadCollector(wasVisible, wasHidden, activity))
    }
}
