package com.belralin.chatgptassist.ui.chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation used when the collector of the mapped paging flow suspends in emit.
 */
class ChatPagingMapCollectorContinuation(val collector: ChatPagingMapCollector, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var label = 0
    var savedValue: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
