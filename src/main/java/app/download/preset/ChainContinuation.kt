/*
 * Keeps the saved collector, name, last result and step label of one suspended
 * updateDownloadStatus call, and re-enters that method when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.download.preset

import app.chat.flow.ChatCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ChatCollector.updateDownloadStatus
class ChainContinuation(
    val owner: ChatCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedCollector: ChatCollector? = null
    var savedName: String? = null
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the step, e.g. 2 becomes -2147483646.
        this.label = this.label or Int.MIN_VALUE
        return owner.updateDownloadStatus(null, this)
    }
}
