/*
 * Suspending lambda that collects the view model's refreshFlow into a ChatCollector built for the
 * activity, resuming itself through label when the collection call suspends. Each invoke creates a
 * fresh instance, so label starts at 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.belralin.chatgptassist.ui.chatpicture

import strings.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.h0_2
import app.chat.flow.ChatCollector

class CollectStateLambda(
    @JvmField val activity: ChatPictureActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    /**
     * value is ignored; only the activity and completion carry over to the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CollectStateLambda(activity, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = create(p1, p2 as Continuation<Any?>) as CollectStateLambda
        return continuation.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val flow = activity.mViewModel.refreshFlow
                val collector = ChatCollector(activity, 16)

                val continuation = this
                // Set before the call so a later resume enters branch 1 instead of starting the
                // collection again.
                label = 1
                if (h0_2.class__2(flow, collector, continuation) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Reached on resumption; a failed Result is rethrown here, otherwise control falls
            // through to the exception below.
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString())
        }
        // Collecting the flow never completes normally.
        throw KotlinNothingValueException()
    }
}
