/*
 * Runs KeyboardObserverCoroutine on the IO dispatcher, passing the activity and both scroll flags
 * as Ref.BooleanRef so that writes made elsewhere stay visible.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun ChatScrollStateCollector(activity: ChatActivity, canScrollUp: Ref.BooleanRef, canScrollDown: Ref.BooleanRef) = withContext(Dispatchers.IO) {
  KeyboardObserverCoroutine(activity, canScrollUp, canScrollDown)
}
