package com.belralin.chatgptassist.ui.chatlist

import kotlinx.coroutines.CoroutineScope as CoroutineLaunchScope

/** Coroutine block that hides the talk delete bottom bar of [fragment]. */
fun hideTalkDeleteBottomBlock(fragment: ChatListFragment): suspend CoroutineLaunchScope.() -> Unit = {
    fragment.hideTalkDeleteBottom()
}
