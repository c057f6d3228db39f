package androidx.compose.foundation.lazy.layout

import kotlin.jvm.internal.Lambda
import statesaving.SaveScope
import statesaving.StateHolder

class protected__2(i: Int) : Lambda<Any?>(i), (SaveScope, transient__2) -> Any? {

    // Drops the state of the listed keys, then returns the saved map or null when it is empty.
    override fun invoke(scope: SaveScope, holder: transient__2): Any? {
        // With no state holder nothing is removed, but the saved map is still produced.
        val value = holder.for__3.value as StateHolder?
        if (value != null) {
            val iterator = holder.new__3.iterator()
            while (iterator.hasNext()) {
                value.removeState(iterator.next())
            }
        }
        val map = holder.if__3.new__3()
        return if (map.isEmpty()) null else map
    }

    companion object {
        @JvmField
        val class__2 = protected__2(2)
    }
}
