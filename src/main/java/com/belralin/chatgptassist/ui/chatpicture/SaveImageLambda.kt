@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.belralin.chatgptassist.ui.chatpicture

import analytics.AnalyticsLogger
import app.coroutine2.AppDispatchers
import app.coroutine2.Coroutines
import app.util.HandlerFactory
import app.resource.ResourceUtils
import app.storage.AppStorage
import strings.StringDecoder
import com.belralin.chatgptassist.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SaveImageLambda(
    @JvmField val path: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SaveImageLambda(path, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = create(p1, p2 as Continuation<Any?>) as SaveImageLambda
        return continuation.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = result.value
        when (label) {
            0 -> {
                result.throwOnFailure()
                val file = File(path)
                val sandboxRoot = AppStorage.getSandboxRoot()

                val continuation = this
                label = 1
                val immediate = AppDispatchers.io
                val block = SaveImageFileLambda(sandboxRoot, file, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                outcome = Coroutines.withContext(immediate, block, continuation)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString())
        }
        val savedFile = outcome as File?
        if (savedFile == null) {
            HandlerFactory.show(ResourceUtils.getString(R.string.Save_File_Failed))
        } else {
            HandlerFactory.show(ResourceUtils.getString(R.string.Save_File_Success) + savedFile)
        }
        AnalyticsLogger.logFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return Unit
    }
}
