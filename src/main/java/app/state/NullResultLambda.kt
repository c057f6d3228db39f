package app.state

import app.functions.Settings
import kotlin.jvm.internal.Lambda

class NullResultLambda(arity: Int) : Lambda<Any?>(arity), Settings {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda(3)
    }
}
