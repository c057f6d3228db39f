/*
 * Selects the query rows that pass selector 0, maps each to a ChatItem with selector 1, then
 * replaces the view model's chat items with the result and emits that same list.
 */
package app.chatlist

import app.chat.messages.QueryParams
import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel

class ChatListFilterFlow(private val model: ChatListViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(params: List<QueryParams>) {
        // Keeps only rows whose limit is 5 and whose key is not empty.
        val analytics = params.asSequence().filter(ChatListSelectors(0) as (QueryParams) -> Boolean)
        val ads = analytics.map(ChatListSelectors(1) as (QueryParams) -> ChatItem)
        val states = ArrayList<ChatItem>()
        for (state in ads) {
            states.add(state)
        }
        // Clearing before addAll replaces the items rather than appending to them.
        this.model.chatItems.clear()
        this.model.chatItems.addAll(states)
        this.model.eventFlow.emit(states)
    }
}
