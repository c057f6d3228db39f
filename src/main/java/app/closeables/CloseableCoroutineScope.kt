/*
 * Exposes a coroutine context as a scope that cancels that context when closed.
 */
package app.closeables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(private val context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        // Cancels the context's Job, which cancels every coroutine launched in this scope.
        this.context.cancel()
    }
}
