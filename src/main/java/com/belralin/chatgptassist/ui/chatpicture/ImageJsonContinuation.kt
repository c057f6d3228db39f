/*
 * Keeps the suspended state of ImageResultCollector.handleImage; when resumed it stores the raw
 * result, flags label, and calls handleImage again on owner2 with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.belralin.chatgptassist.ui.chatpicture

import com.belralin.chatgptassist.retrofit.dataClass.image.ImageJSON
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [ImageResultCollector.handleImage].
 */
class ImageJsonContinuation(
    @JvmField val owner2: ImageResultCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var owner: ImageResultCollector? = null
    @JvmField var imageJson: ImageJSON? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // The first argument is null here; the imageJson field is what this object carries across
        // the suspension.
        return this.owner2.handleImage(null, this)
    }
}
