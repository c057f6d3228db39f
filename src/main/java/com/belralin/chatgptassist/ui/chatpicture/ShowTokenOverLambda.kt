/*
 * Suspending lambda that waits 1.2 seconds, then shows the root of getFrameLayoutTokenIsOver
 * inside the binding's tokenOverContainer and calls scrollToBottom on the activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.belralin.chatgptassist.ui.chatpicture

import android.view.View
import app.coroutine2.Coroutines
import strings.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ShowTokenOverLambda(
    @JvmField val activity: ChatPictureActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ShowTokenOverLambda(activity, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(p1, p2 as Continuation<Any?>) as ShowTokenOverLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val continuation = this
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before delay so the resume after 1,200 ms enters branch 1 and goes on to
                // show the view.
                label = 1
                if (Coroutines.delay(1_200L, continuation) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString())
        }
        // Runs on both paths: when delay returns without suspending and on resumption.
        val b = activity.getBinding()
        val container = b.tokenOverContainer
        // Only an empty container receives the view, so running this lambda again does not add the
        // same root twice.
        if (container.childCount == 0) {
            container.addView(activity.getFrameLayoutTokenIsOver().root)
        }
        container.visibility = View.VISIBLE
        activity.scrollToBottom(true)
        return Unit
    }
}
