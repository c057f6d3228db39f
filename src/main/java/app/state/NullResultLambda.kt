/*
 * Supplies a three-argument function that ignores its arguments and always returns null, shared
 * through INSTANCE.
 */
package app.state

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class NullResultLambda(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda(3)
    }
}
