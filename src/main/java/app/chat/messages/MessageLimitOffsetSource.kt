/*
 * Paging 3 source that wraps a read query in LIMIT and OFFSET, using the offset as the page key.
 * It registers as a database observer, so any committed write invalidates it. It removes that
 * observer once invalidated, so each new source holds one observer.
 */
package app.chat.messages

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.database.observer.PreparedQuery
import app.database.observer.RoomDatabase

/** Pages the rows of [query] by limit and offset; a committed write to the table invalidates it. */
class MessageLimitOffsetSource(
    private val query: PreparedQuery,
    private val database: RoomDatabase,
    private val tables: Array<String>
) : PagingSource<Int, QueryParams>() {
    private val observer: () -> Unit = { invalidate() }

    init {
        database.observers.add(observer)
        registerInvalidatedCallback { database.observers.remove(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QueryParams> {
        val offset = params.key ?: 0
        // The original arguments keep their slots and the limit and offset take the last two; with
        // one argument, the limit binds index 2 and the offset index 3.
        val page = PreparedQuery("SELECT * FROM (${query.sql}) LIMIT ? OFFSET ?", query.args.size + 2)
        query.args.copyInto(page.args)
        page.bindLong(query.args.size + 1, params.loadSize.toLong())
        page.bindLong(query.args.size + 2, offset.toLong())
        val rows = database.query(page).use(MessageQueryCallable::readRows)
        return LoadResult.Page(
            rows,
            if (offset == 0) null else maxOf(0, offset - params.loadSize),
            if (rows.size < params.loadSize) null else offset + rows.size
        )
    }

    override fun getRefreshKey(state: PagingState<Int, QueryParams>): Int? = null
}
