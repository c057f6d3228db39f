/*
 * Stores the suspended state of ChatCollector.refreshPictureList and, on resumption, calls that
 * function again with itself as the continuation; the file-level suppressions allow reaching
 * ContinuationImpl and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.belralin.chatgptassist.ui.chatpicture

import app.chat.flow.ChatCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [ChatCollector.refreshPictureList].
 */
class ActivityStateContinuation(
    @JvmField val owner: ChatCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var target: ChatCollector? = null
    @JvmField var suspended = false
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit but keeps the low bits, so label 1 becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.refreshPictureList(false, this)
    }
}
