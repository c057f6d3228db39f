/*
 * Carries the suspended state of ChatPictureViewModel.resetCounters, whose viewModel field keeps
 * the instance across suspension; resuming calls resetCounters again statically with null and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.belralin.chatgptassist.ui.chatpicture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [ChatPictureViewModel.resetCounters].
 */
class ViewModelContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var viewModel: ChatPictureViewModel? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit set, low bits kept: label 2 becomes -2147483646.
        this.label = this.label or Int.MIN_VALUE
        return ChatPictureViewModel.resetCounters(null, this)
    }
}
