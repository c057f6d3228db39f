package app.example.handlers

import com.belralin.chatgptassist.ui.chatlist.ChatListFragment

/** The step after the chat list's interstitial (kind 1): opens the chat of type 0 that the tapped view sends to. */
class ChatJumpTask(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() = (target as ChatListFragment).jumpToChatInSendImg(0)
}
