/*
 * Turns a composable lambda with (composer, changed) into a call to one of two content functions,
 * selected by class__2. The content and the base flags are fixed at construction, so the changed
 * argument passed at call time is ignored.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.class_
import androidx.compose.runtime.switch__2
import composables.ComposableContent
import kotlin.jvm.internal.Lambda

class implements__2(
    @JvmField val const__3: ComposableContent,
    @JvmField val final__3: Int,
    @JvmField val class__2: Int,
) : Lambda<Unit>(2), (class_, Int) -> Unit {

    init {
        when (class__2) {
            1 -> {
                val size = androidx.compose.material3.const__2.if__3
                val sizeAgain = androidx.compose.material3.const__2.if__3
            }
        }
    }

    override fun invoke(composer: class_, changed: Int) {
        val content = this.const__3
        val flagsBase = this.final__3
        when (this.class__2) {
            // Both branches set the low bit of final__3 before passing it through
            // switch__2.synchronized__3, so the flags that reach the callee always have bit 0 set.
            0 -> const__2.try__3(content, composer, switch__2.synchronized__3(flagsBase or 1))
            else -> {
                val flags = switch__2.synchronized__3(flagsBase or 1)
                // These two reads of material3 const__2.if__3 mirror the ones in init, and their
                // values are not used.
                val size = androidx.compose.material3.const__2.if__3
                val sizeAgain = androidx.compose.material3.const__2.if__3
                androidx.compose.material3.goto__2.for__3(content, composer, flags)
            }
        }
    }
}
