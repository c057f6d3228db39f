/*
 * Bridges table invalidation to a stream of query results: a primed, conflated signal channel
 * drives a query loop launched on a chosen dispatcher, and the collector re-emits whatever that
 * loop sends.
 */
package app.database.observer

import app.coroutine2.AppContextHolder
import com.belralin.chatgptassist.database.openaimsg.AppDataBase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * Re-runs [callable] whenever one of [tableNames] is invalidated and emits each result to [collector].
 */
class TableFlowLambda(
    private val database: AppDataBase_Impl,
    private val collector: FlowCollector<Any?>,
    private val tableNames: Array<String>,
    private val callable: Callable<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Conflated, so invalidations arriving before the next rerun collapse into a single rerun.
        val observerChannel = Channel<Unit>(Channel.CONFLATED)
        val observer = ChannelInvalidationObserver(tableNames, observerChannel)
        // Triggers the first query before any invalidation arrives
        observerChannel.trySend(Unit)
        // Inside a transaction, reuse its dispatcher; otherwise fall back to the database's query
        // dispatcher.
        val dispatcher = scope.coroutineContext[TransactionThreadElement.Key]?.dispatcher
            ?: AppContextHolder.queryDispatcher(database)
        // Rendezvous channel: each send waits for the collector to take the value, so the query
        // loop stays at most one result ahead.
        val resultChannel = Channel<Any?>()
        scope.launch(dispatcher) {
            TableQueryLambda(database, observer, observerChannel, callable, resultChannel).invoke(this)
        }
        collector.emitAll(resultChannel)
    }
}
