package app.chatlist

import androidx.paging.native_
import app.chat.messages.ListQueryTask
import app.chat.messages.QueryParams
import app.database.observer.RoomQuery
import app.storage.AppStorage
import strings.StringDecoder
import com.belralin.chatgptassist.ui.chatlist.viewmodel.ChatListViewModel
import kotlinx.coroutines.flow.abstract__2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.i0_2
import kotlinx.coroutines.flow.strictfp__2

class ChatListLoader(private val model: ChatListViewModel) {
    suspend fun run() {
        val api = this.model.apiClient ?: return
        val cache = api.database ?: return
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val sql = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val query = AppStorage.create(0, sql)
        val tables = emptyArray<String>()
        val task = ListQueryTask(cache, query, 0)
        // Observes the query and re-emits whenever the underlying tables change
        val pager = native_(RoomQuery(cache.db, tables, task, null))
        val distinct = pager.distinctUntilChanged(ItemListEquality())
        val throttled = native_(abstract__2(strictfp__2(1, 1), distinct, null), 4)
        i0_2.break__3(throttled) { params ->
            ChatListFilterFlow(this.model).run(params as List<QueryParams>)
        }
    }
}
