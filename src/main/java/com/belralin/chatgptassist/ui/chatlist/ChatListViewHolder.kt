/*
 * Binds one chat panel row: a footer tap vibrates, calls the adapter listener with chatId and
 * selectedPosition, then emits chatId on the adapter's event flow.
 */
package com.belralin.chatgptassist.ui.chatlist

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatPanelBinding
import com.blankj.utilcode.util.VibrateUtils
import kotlinx.coroutines.launch

class ChatListViewHolder(adapter: TalkListAdapter, val binding: ChatPanelBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both fields are read only when the footer is tapped, so a holder that was never assigned
     * sends 0 for each.
     */
    var chatId = 0
    var selectedPosition = 0
    init {
        // As app.constants.MultiActionClickListener's kind 1 (its kind 0 needs a settings screen member that is missing)
        binding.footerView.setOnClickListener {
            VibrateUtils.vibrate(1L)
            adapter.listener?.invoke(chatId, selectedPosition)
            adapter.lifecycleOwner.launch { emitPosition(adapter, this@ChatListViewHolder) }
        }
    }
}
