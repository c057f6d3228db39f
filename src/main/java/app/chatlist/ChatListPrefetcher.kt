/*
 * Asks the view model's API client to refresh, and does nothing when no client is set.
 */
package app.chatlist

import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel

class ChatListPrefetcher(private val model: ChatListViewModel) {
    suspend fun run() {
        val api = this.model.apiClient ?: return
        api.refresh()
    }
}
