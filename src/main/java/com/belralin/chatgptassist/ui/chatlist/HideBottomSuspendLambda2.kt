package com.belralin.chatgptassist.ui.chatlist

import app.coroutine.CoroutineLaunchScope

/** Coroutine block that hides the talk delete bottom bar of [fragment]. */
fun hideBottomSuspendLambda2(fragment: ChatListFragment): suspend CoroutineLaunchScope.() -> Unit = {
    fragment.hideTalkDeleteBottom()
}
