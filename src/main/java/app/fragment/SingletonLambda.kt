package app.fragment

import app.coroutine2.CoroutineBuilders
import kotlin.jvm.internal.Lambda

/**
 * No-argument lambda that creates a new scope.
 */
class SingletonLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * Creates and returns the scope.
     *
     * @return Created scope
     */
    override fun invoke(): Any? {
        // Builds a new scope on every call; INSTANCE shares the lambda, not the scope.
        return CoroutineBuilders.createScope()
    }

    companion object {
        @JvmField
        val INSTANCE: SingletonLambda = SingletonLambda(0)
    }
}
