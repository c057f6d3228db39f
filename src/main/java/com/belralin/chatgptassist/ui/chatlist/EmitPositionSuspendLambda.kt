package com.belralin.chatgptassist.ui.chatlist

/** SuspendLambda: flow.emit(holder.position) for adapter event flow. */
internal suspend fun emitPosition(adapter: TalkListAdapter, holder: ChatListViewHolder) {
    adapter.eventFlow.emit(holder.chatId)
}
