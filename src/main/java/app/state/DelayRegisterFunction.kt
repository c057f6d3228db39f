/*
 * Registers a timeout for a select given a TimestampHolder and the select instance. A non-positive
 * duration sets the select's state to Unit at once. A positive one wraps both in a SwitchTask,
 * hands it to the delay facility of the select's context and keeps the returned handle as
 * timeoutHandle.
 */
package app.state

import app.functions.Settings
import app.launchers.CoroutineBuilders
import app.scheduler.SwitchTask
import kotlin.jvm.internal.FunctionReferenceImpl

class DelayRegisterFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Settings {
    override fun invoke(mode: Any?, intent: Any?, frame: Any?): Any? {
        mode as TimestampHolder
        intent as StateListener
        val millis = mode.value
        // Zero or negative counts as already elapsed, so no timer is set.
        if (millis <= 0L) {
            (intent as SelectImplementation<*>).state = Unit
        } else {
            val task = SwitchTask(10, intent, mode, false)
            val select = intent as SelectImplementation<*>
            val context = select.context
            select.timeoutHandle = CoroutineBuilders.delayOf(context)
                .invokeOnTimeout(millis, task, context)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = DelayRegisterFunction(
            3, TimestampHolder::class.java,
            "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0,
        )
    }
}
