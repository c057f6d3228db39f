/*
 * Holds a suspended select call. On resume, invokeSuspend stores the result, sets the sign bit of
 * label and re-enters owner.doSelect with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SelectContinuation(
    @JvmField val owner: SelectImplementation<*>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var selectCall: SelectImplementation<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.doSelect(this)
    }
}
