/*
 * Wraps either a TipsObserveHandler or a RewardAdStateHandler as an Observer and hands every
 * onChanged value to that handler. The handler is also exposed as functionDelegate, so two
 * adapters are equal when their handlers are equal.
 */
package app.galberex

import androidx.lifecycle.Observer
import com.belralin.chatgptassist.ui.chatpicture.RewardAdStateHandler
import kotlin.jvm.internal.FunctionAdapter

// Wraps one of two callback types as an Observer; kind tells which one is held.
class FunctionObserverAdapter : Observer<Any?>, FunctionAdapter {
    val kind: Int
    val block: Function1<*, *>

    constructor(handler: TipsObserveHandler) : super() {
        kind = 0
        block = handler
    }

    constructor(handler: RewardAdStateHandler) : super() {
        kind = 1
        block = handler
    }

    /**
     * Each constructor pairs kind with the matching handler type, so these casts cannot fail.
     */
    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> block as TipsObserveHandler
            else -> block as RewardAdStateHandler
        }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by its delegate, which keeps
        // equals consistent with hashCode.
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else {
            functionDelegate == other.functionDelegate
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (block as TipsObserveHandler).invoke(value)
            else -> (block as RewardAdStateHandler).invoke(value)
        }
    }
}
