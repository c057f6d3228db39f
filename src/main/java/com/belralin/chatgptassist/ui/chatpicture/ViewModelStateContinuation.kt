/*
 * Carries the suspended state of ChatPictureViewModel.sendChatRequest on viewModel2: the fields
 * hold intermediate results and Ref.ObjectRef boxes across suspension points, and resuming calls
 * sendChatRequest with three nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.belralin.chatgptassist.ui.chatpicture

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation state of [ChatPictureViewModel.sendChatRequest].
 */
class ViewModelStateContinuation(
    @JvmField val viewModel2: ChatPictureViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var viewModel: ChatPictureViewModel? = null
    @JvmField var firstResult: Any? = null
    @JvmField var state: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var secondResult: Any? = null
    /**
     * Ref.ObjectRef boxes, so whatever shares a box sees later writes through it.
     */
    @JvmField var firstRef: Ref.ObjectRef<Any?>? = null
    @JvmField var secondRef: Ref.ObjectRef<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Raw Result content is stored without unwrapping, so a failure is not thrown here.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return this.viewModel2.sendChatRequest(null, null, null, this)
    }
}
