/*
 * Paging source that returns everything the callable reads as one page, with no previous or next
 * key, dropping null entries. Like MessageLimitOffsetSource, it invalidates on each committed
 * database write and then removes its observer.
 */
package app.database.observer

import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.concurrent.Callable

/** Pages the list that [callable] reads, as one page; a committed write invalidates it. */
class PagingQuerySource(
    private val database: RoomDatabase,
    private val tables: Array<String>,
    private val callable: Callable<Any?>,
    private val signal: CancellationSignal?
) : PagingSource<Int, Any>() {
    private val observer: () -> Unit = { invalidate() }

    init {
        database.observers.add(observer)
        registerInvalidatedCallback { database.observers.remove(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> =
        LoadResult.Page((callable.call() as List<*>).filterNotNull(), null, null)

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
}
