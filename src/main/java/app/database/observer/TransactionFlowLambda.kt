package app.database.observer

import com.belralin.chatgptassist.database.openaimsg.AppDataBase_Impl
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext

/**
 * Runs [block] in a transaction context bound to the current dispatcher
 * and resumes [continuation] with its result.
 */
class TransactionFlowLambda(
    private val database: AppDataBase_Impl,
    private val continuation: CancellableContinuation<Any?>,
    private val block: suspend CoroutineScope.() -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
        val transactionElement = TransactionThreadElement(dispatcher)
        // Marks the thread with an id unique to this transaction element
        val threadLocalElement = database.transactionIdLocal.asContextElement(System.identityHashCode(transactionElement))
        val context = dispatcher + transactionElement + threadLocalElement
        continuation.resume(withContext(context, block))
    }
}
