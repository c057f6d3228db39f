package com.belralin.chatgptassist.ui.chatlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chatlist.ChatListIoLambda
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.chat.messages.ChatMessageRepository

class ChatListViewModel : ViewModel() {

    val eventFlow = MutableSharedFlow<Any>()
    val loadingState = MutableStateFlow(false)

    var chatItems = arrayListOf<Any>() // 初始化为空列表
    val chatMap: HashMap<Any, Any> = hashMapOf()

    val apiClient = ChatMessageRepository()

    init {
        viewModelScope.launch {
            ChatListIoLambda(this@ChatListViewModel)()
        }
    }

}
