/*
 * Suspends until the given lifecycle is at least STARTED and returns at once when it already is;
 * an observer added for the wait is removed afterwards.
 */
package app.image3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

internal object LifecycleWaiter {

    /** Suspends until the lifecycle is at least started. */
    suspend fun awaitLifecycleStarted(lifecycle: Lifecycle) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        var observerRef: LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = LifecycleStartObserver(continuation)
                // Kept outside the block so the finally step can remove it.
                observerRef = observer
                lifecycle.addObserver(observer)
            }
        } finally {
            // Runs after resume, failure or cancellation, so the observer does not outlive the
            // wait.
            observerRef?.let(lifecycle::removeObserver)
        }
    }
}
