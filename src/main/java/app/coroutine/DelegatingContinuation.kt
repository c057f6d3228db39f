// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl subclass used during suspension.
// Stores handler + result and redirects resume to SuspendRunner.run.
class DelegatingContinuation(
    val delegate: SuspendRunner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var resumeValue: Result<Any?> = Result.success(null)
    var suspendFlags: Int = 0
    var runner: SuspendRunner? = null
    var errorHolder: ErrorHolder? = null

    override fun invokeSuspend(resumeValue: Result<Any?>): Any? {
        // Assigned first, since run gets the result only through this object.
        this.resumeValue = resumeValue
        // OR preserves the label bits and only adds the sign bit.
        this.suspendFlags = this.suspendFlags or Int.MIN_VALUE
        return delegate.run(null, this)
    }
}
