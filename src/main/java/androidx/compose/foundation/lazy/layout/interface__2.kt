/*
 * A one-argument lambda with two uses chosen by class__2. It either asks the optional
 * StateRegistry whether a value can be saved, or rebuilds a transient__2 from a saved map.
 */
package androidx.compose.foundation.lazy.layout

import kotlin.jvm.internal.Lambda
import statesaving.StateRegistry

class interface__2(
    @JvmField val const__3: StateRegistry?,
    @JvmField val class__2: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        when (class__2) {
            0 -> {
                val registry = this.const__3
                // With no registry, every value is reported as savable.
                return if (registry != null) registry.canSave(o) else true
            }
            else -> {
                val map = o as Map<*, *>
                return transient__2(this.const__3, map)
            }
        }
    }
}
