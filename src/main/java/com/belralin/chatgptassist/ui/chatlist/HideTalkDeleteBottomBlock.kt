package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that hides the talk delete bottom bar of [fragment]. */
fun hideTalkDeleteBottomBlock(fragment: ChatListFragment): suspend CoroutineScope.() -> Unit = {
    fragment.hideTalkDeleteBottom()
}
