/*
 * Suspending lambda that takes a Function0<Unit> as its value, wraps it in DispatchFunction0 and
 * DailyImageLimitCoroutine, and hands that to Coroutines.withContext with AppDispatchers.io.
 * create copies the block into a fresh instance, invoke runs it from label 0, and label lets a
 * suspended call resume in branch 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.belralin.chatgptassist.ui.chatpicture

import app.coroutine2.AppDispatchers
import app.coroutine2.Coroutines
import strings.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.splash.DispatchFunction0

/**
 * 在 IO 调度器上执行传入的 lambda
 */
class ScheduleBlockLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * 协程挂起/恢复的执行标记
     */
    @JvmField var label = 0
    /**
     * 待执行的业务 lambda 引用
     */
    @JvmField var block: Any? = null

    /**
     * 创建协程续体
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The arity passed to this instance is dropped: copies made here always use 2.
        @Suppress("UNCHECKED_CAST")
        val created = ScheduleBlockLambda(2, completion as Continuation<Any?>)

        // Only path that fills block; invokeSuspend reads it at label 0.
        created.block = value
        return created
    }

    /**
     * 调用入口：创建续体并立即恢复执行
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val created = create(p1, p2 as Continuation<Any?>) as ScheduleBlockLambda
        return created.invokeSuspend(Result.success(Unit))
    }

    /**
     * 协程执行体：将任务切到 IO 调度执行，并在完成后返回统一标记
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.throwOnFailure()
                val raw = block

                val immediate = AppDispatchers.io
                @Suppress("UNCHECKED_CAST")
                val block = raw as Function0<Unit>
                val dailyImageLimitCoroutine = DailyImageLimitCoroutine(DispatchFunction0(block, 6), null)
                // Set before withContext so that resuming after suspension enters branch 1 and
                // returns Unit.
                label = 1
                val outcome = Coroutines.withContext(immediate, dailyImageLimitCoroutine, this)
                if (outcome === suspended) {
                    return suspended
                }
                // withContext finished without suspending, so the result is Unit at once.
                return Unit
            }
            1 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString())
        }
    }
}
