/*
 * Turns one of three composable calls into a (composer, changed) lambda. super__3 holds the callee
 * or its main argument, and three further untyped slots carry the remaining arguments. class__2
 * selects the branch that decides the casts. final__3 carries the stored changed flags, which are
 * used in place of the changed argument passed at call time.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.class_
import androidx.compose.runtime.switch__2
import callables.AnyFunction
import composables.ComposableContent
import itemsources.ItemSource
import kotlin.jvm.internal.Lambda
import layoutinput.LayoutInput
import uicore.ModifierChain

class return__2(
    @JvmField val super__3: AnyFunction,
    @JvmField val const__3: Any?,
    @JvmField val throw__3: Any?,
    @JvmField val while__3: Any?,
    @JvmField val final__3: Int,
    @JvmField val class__2: Int,
) : Lambda<Unit>(2), (class_, Int) -> Unit {

    override fun invoke(composer: class_, changed: Int) {
        when (class__2) {
            0 -> {
                // Kind 0 passes the item source, the modifier, the layout input and the content
                // lambda to const__2.if__3 in field order.
                val flags = switch__2.synchronized__3(final__3 or 1)
                const__2.if__3(super__3 as ItemSource, const__3 as ModifierChain, this.throw__3 as LayoutInput,
                    this.while__3 as Function2<*, *, *>, composer, flags)
            }
            1 -> {
                val flags = switch__2.synchronized__3(final__3 or 1)
                // Kind 1 treats super__3 as a no-argument function and passes it as the first
                // argument to the material3 const__2.for__3 call, followed by the modifier, the
                // window options and the content.
                androidx.compose.material3.const__2.for__3(super__3 as Function0<*>, const__3 as ModifierChain,
                    this.throw__3 as androidx.compose.ui.window.catch__2, this.while__3 as ComposableContent,
                    composer, flags)
            }
            else -> {
                // Here the low bit is set after the flags are updated.
                val flags = switch__2.synchronized__3(final__3) or 1
                val second = this.throw__3
                val third = this.while__3
                (super__3 as ComposableContent).invokeWithThreeArgs(const__3, second, third, composer, flags)
            }
        }
    }
}
