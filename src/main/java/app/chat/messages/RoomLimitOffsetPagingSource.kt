/*
 * Loads pages of rows for sourceQuery, maps each cursor row to a QueryParams, and tracks whether
 * the source went stale because one of the given tables changed. loadPage hands the query to
 * LoadPagesHelper with convertRows as the row mapper. It then refreshes the database's
 * invalidation tracker and returns LoadPagesHelper.invalid instead of the page if the tracker was
 * marked invalid. The observer routes table changes to invalidate, which sets that flag.
 * loadInTransaction runs a RowCountLambda as a transaction block, on the context's transaction
 * dispatcher if one is present or else on the database's transaction executor.
 */
package app.chat.messages

import android.database.Cursor
import android.util.Log
import androidx.paging.O0_2
import androidx.paging.S0_2
import androidx.paging.T0_2
import app.chat.paging.RowCountLambda
import app.database.observer.CounterContextElement
import app.database.observer.InvalidationObserver
import app.database.observer.PreparedQuery
import app.database.observer.TransactionBlock
import app.util.HandlerFactory
import roompaging.LoadPagesHelper
import CoroutineLaunchers.CoroutineBuilders
import CoroutineLaunchers.ResumeOnceContinuation
import tracking.InvalidationTrackerState
import transactions.TransactionRunnable
import strings.StringDecoder
import com.belralin.chatgptassist.database.openaimsg.AppDataBase_Impl
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The tables vararg is used only to build the observer, so only changes to those tables invalidate
 * this source.
 */
class RoomLimitOffsetPagingSource(
    val sourceQuery: PreparedQuery,
    val database: AppDataBase_Impl,
    vararg tables: String
) {

    /**
     * The tracker starts with its own lock and an empty callback list; invalidate sets its state
     * and loadPage reads it.
     */
    val tracker: InvalidationTrackerState = InvalidationTrackerState().apply {
        callbackInvoker = T0_2.class__2
        invalidGetter = null
        lock = ReentrantLock()
        callbacks = ArrayList()
    }
    val invalidCount = AtomicInteger(-1)
    /**
     * The observer's callback is invalidate, bound to this instance.
     */
    val observer = InvalidationObserver(tables, ::invalidate)

    public fun loadPage(
        params: O0_2,
        it: Int
    ): S0_2 {
        val initialLoadSize = it
        val onFetchRows = ::convertRows
        val result = LoadPagesHelper.loadPages(
            params,
            sourceQuery,
            database,
            initialLoadSize,
            onFetchRows
        )
        val invalidationTracker = database.invalidationTracker
        // The refresh runnable runs directly on this thread, so the check below sees any
        // invalidation that this refresh delivers. For example, if a watched table changed during
        // the load, the freshly loaded page is dropped and LoadPagesHelper.invalid is returned.
        invalidationTracker.refreshVersionsAsync()
        invalidationTracker.refreshRunnable.run()
        return if (tracker.invalid) {
            LoadPagesHelper.invalid
        } else {
            result
        }
    }

    fun invalidate() {
        // Only a true result from markInvalidated reaches the debug branch.
        if (tracker.markInvalidated()) {
            if (Log.isLoggable("Paging", Log.DEBUG)) {
                // The message is built but not logged.
                "Invalidated PagingSource $this"
            }
        }
    }

    /**
     * The block returns either the transaction's value or the suspension marker, as
     * suspendCoroutineUninterceptedOrReturn requires.
     */
    suspend fun loadInTransaction(
        params: O0_2
    ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val block = TransactionBlock(
            database,
            RowCountLambda(this, params, null),
            null
        )
        // A dispatcher is present only when the caller's context already carries a
        // CounterContextElement.
        val transactionDispatcher = continuation.context[CounterContextElement.Key]?.transactionDispatcher
        if (transactionDispatcher != null) {
            // Reusing that dispatcher runs the block inside the context's existing transaction
            // dispatcher instead of submitting it to the executor.
            CoroutineBuilders.withContext(transactionDispatcher, block, continuation)
        } else {
            // No transaction dispatcher in the context: run the block on the database's transaction executor.
            val context = continuation.context
            // The intercepted continuation is wrapped so that the runnable resumes the caller
            // through the caller's own dispatcher.
            val resumeOnce = ResumeOnceContinuation(1, continuation.intercepted())
            // This runs before the runnable is submitted, so the continuation is set up before any
            // executor thread can resume it.
            resumeOnce.initCancellability()
            try {
                database.internalTransactionExecutor.execute(
                    TransactionRunnable(context, resumeOnce, database, block)
                )
            } catch (e: RejectedExecutionException) {
                // A rejected submission becomes a cancellation of the caller with an
                // IllegalStateException, rather than an exception thrown from this block.
                resumeOnce.cancel(
                    IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
                )
            }
            // This yields either the already-finished value or the suspension marker while the
            // runnable is still pending.
            resumeOnce.getResult()
        }
    }

    /**
     * All nine column indexes are resolved before any row is read, so a missing column throws from
     * getColumnIndexOrThrow before the list is built.
     */
    fun convertRows(cursor: Cursor): List<QueryParams> {
        val _cursorIndexOfInterfaceId =
            HandlerFactory.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val _cursorIndexOfVersion =
            HandlerFactory.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val _cursorIndexOfTimeMs =
            HandlerFactory.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val _cursorIndexOfTimeUs =
            HandlerFactory.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val _cursorIndexOfFrameTimeNs =
            HandlerFactory.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val _cursorIndexOfRefreshPeriodNs =
            HandlerFactory.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val _cursorIndexOfPassThroughTimeNs =
            HandlerFactory.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val _cursorIndexOfEffectiveTimeNs =
            HandlerFactory.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val _cursorIndexOfCachedHash =
            HandlerFactory.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The list is pre-sized to the row count; an empty cursor returns an empty list.
        val _result: MutableList<QueryParams> = ArrayList(cursor.getCount())
        // Iteration starts from the cursor's current position, so rows the cursor has already
        // passed are skipped.
        while (cursor.moveToNext()) {
            val _item: QueryParams
            val _tmpId: String
            // Indexes are used in the order they were resolved, so the column behind
            // _cursorIndexOfVersion fills _tmpTimeMs, and so on through the eighth index.
            _tmpId = cursor.getString(_cursorIndexOfInterfaceId)
            val _tmpTimeMs: Long
            _tmpTimeMs = cursor.getLong(_cursorIndexOfVersion)
            val _tmpOffset: Int
            _tmpOffset = cursor.getInt(_cursorIndexOfTimeMs)
            val _tmpLimit: Int
            _tmpLimit = cursor.getInt(_cursorIndexOfTimeUs)
            val _tmpState: Int
            _tmpState = cursor.getInt(_cursorIndexOfFrameTimeNs)
            val _tmpPriority: Int
            _tmpPriority = cursor.getInt(_cursorIndexOfRefreshPeriodNs)
            val _tmpQuerySql: String
            _tmpQuerySql = cursor.getString(_cursorIndexOfPassThroughTimeNs)
            val _tmpPageSize: Int
            _tmpPageSize = cursor.getInt(_cursorIndexOfEffectiveTimeNs)
            _item =
                QueryParams(
                    _tmpId,
                    _tmpTimeMs,
                    _tmpOffset,
                    _tmpLimit,
                    _tmpState,
                    _tmpPriority,
                    _tmpQuerySql,
                    _tmpPageSize
                )
            // cachedHash comes from the ninth column and is set after construction, because it is
            // not a constructor argument.
            _item.cachedHash = cursor.getInt(_cursorIndexOfCachedHash)
            _result.add(_item)
        }
        return _result
    }

}
