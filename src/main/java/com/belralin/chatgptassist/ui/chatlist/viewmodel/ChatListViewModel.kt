package com.belralin.chatgptassist.ui.chatlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chatlist.ChatItem
import app.chatlist.ChatListIoLambda
import app.chatlist.CollectSelectedIdsLambda
import app.chatlist.DeselectAllLambda
import app.chatlist.RefreshChatsLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.chat.messages.ChatMessageRepository

class ChatListViewModel : ViewModel() {

    // The latest list stays for a view that starts collecting later
    val eventFlow = MutableSharedFlow<Any>(replay = 1)
    val loadingState = MutableStateFlow(false)

    var chatItems: MutableList<ChatItem> = arrayListOf() // 初始化为空列表
    val chatMap: HashMap<Int, Int> = hashMapOf()

    val apiClient = ChatMessageRepository()

    init {
        viewModelScope.launch {
            ChatListIoLambda(this@ChatListViewModel)
        }
    }

    /** Deletes the chats [ids] and the chosen ones with their messages, and leaves selection mode. */
    fun deleteConversation(ids: List<Int>) {
        ids.forEach { chatMap[it] = 1 }
        viewModelScope.launch(Dispatchers.IO) { CollectSelectedIdsLambda(this@ChatListViewModel) }
    }

    /** Leaves selection mode: no chat is chosen any more. */
    suspend fun refreshChats() = coroutineScope { RefreshChatsLambda(this@ChatListViewModel) }

    /** Enters selection mode with every chat chosen, or with none. */
    suspend fun selectAll(selected: Boolean) = coroutineScope {
        DeselectAllLambda(this@ChatListViewModel)
        if (selected) {
            chatItems = chatItems.map { it.copy(selectionState = 1) }.toMutableList()
            chatItems.forEach { chatMap[it.id] = 1 }
            eventFlow.emit(chatItems.toList())
        }
    }
}
