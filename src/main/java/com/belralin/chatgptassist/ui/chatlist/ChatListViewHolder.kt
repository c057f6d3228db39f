package com.belralin.chatgptassist.ui.chatlist

import androidx.recyclerview.widget.D_2
import app.ui.binding.ChatPanelBinding
import app.constants.MultiActionClickListener

class ChatListViewHolder(adapter: TalkListAdapter, val binding: ChatPanelBinding) : D_2(binding.root) {
    var position = 0
    var requiredDelayThreadIndex = 0
    init {
        binding.footerView.setOnClickListener(
            MultiActionClickListener(
                1,
                adapter,
                this
            )
        )
    }
}
