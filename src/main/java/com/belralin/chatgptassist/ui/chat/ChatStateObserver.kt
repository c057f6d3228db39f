/*
 * Collects chatMessages with collectLatest, so each new emission cancels handling of the previous
 * one.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.flow.collectLatest

suspend fun ChatStateObserver(
    activity: ChatActivity,
) {
    activity.chatViewModel.chatMessages.collectLatest(ChatPagingSubmitter(activity))
}
