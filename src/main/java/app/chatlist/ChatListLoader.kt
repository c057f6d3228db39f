/*
 * Watches the API client's database and re-runs a row query each time an observer fires. The
 * resulting row lists go to ChatListFilterFlow. Nothing happens when the view model has no API
 * client or the client has no database.
 */
package app.chatlist

import app.chat.messages.MessageQueryCallable
import app.factory.QueryFactory
import strings.StringDecoder
import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ChatListLoader(private val model: ChatListViewModel) {
    suspend fun run() {
        val api = this.model.apiClient ?: return
        val cache = api.database ?: return
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sql = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val query = QueryFactory.acquire(0, sql)
        val db = cache.database
        // Observes the query and re-emits whenever the underlying tables change
        val pager = callbackFlow {
            val observer: () -> Unit = { trySend(Unit) }
            db.observers.add(observer)
            // The first signal is sent here so the query runs once straight away, before any table
            // change.
            trySend(Unit)
            // Removes the observer when collection stops, so the database no longer holds a
            // callback into a finished flow.
            awaitClose { db.observers.remove(observer) }
        }.conflate().map { db.query(query).use(MessageQueryCallable::readRows) }
        // Skips row lists that ItemListEquality reports as unchanged.
        val distinct = pager.distinctUntilChanged(ItemListEquality())
        // collectLatest cancels a filter run that is still going when a newer list arrives.
        distinct.collectLatest { params ->
            ChatListFilterFlow(this.model).run(params)
        }
    }
}
