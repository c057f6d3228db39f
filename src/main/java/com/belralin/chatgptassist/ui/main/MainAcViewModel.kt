/*
 * Keeps state that does not depend on the activity's lifecycle. The tab listeners write
 * selectedTab, and the page coroutines read pageRepository and pageCount from here.
 */
package com.belralin.chatgptassist.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belralin.chatgptassist.util.MyMMKV
import app.chat.messages.ChatMessageRepository

// 视图模型，保存跟ac生命周期无关的状态
class MainAcViewModel(
) : ViewModel() {
    val pageCount = 2
    val pageRepository: ChatMessageRepository? = ChatMessageRepository()
    val firstJoin = MutableLiveData(MyMMKV.firstJoin)
    // 默认选中中间tab
    val selectedTab = MutableLiveData(2)
}
