/*
 * Adapts a callback into a LiveData observer that forwards each value to it unchanged.
 */
package app.chat.flow

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(val switchType: Int, val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        callback(t)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /** Two observers are equal when both wrap the same callback. */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Equality ignores switchType, so two wrappers of one lambda count as the same
            // observer, matching hashCode.
            return callback == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = callback.hashCode()
}
