/*
 * Packs one of several composable calls into a (composer, changed) lambda. Three untyped slots and
 * a kind tag decide, in invoke, which callee is run and how each slot is cast. One constructor
 * takes the kind directly, and the other fixes kind 2. The stored changed value becomes the flags
 * that are passed on, and the changed argument given at call time is not used.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.class_
import androidx.compose.runtime.switch__2
import androidx.compose.ui.layout.o_2
import androidx.compose.ui.platform.V_2
import androidx.compose.ui.platform.s_2
import composables.ComposableContent
import kotlin.jvm.internal.Lambda
import layoutinput.LayoutInput
import owners.OwnerHandle
import statesaving.StateProvider
import uicore.ModifierChain
import windows.WindowHost

class private__2 : Lambda<Unit>, (class_, Int) -> Unit {
    /**
     * Values 0 to 5 select named branches, and any other value falls through to the StateProvider
     * branch.
     */
    @JvmField
    val class__2: Int

    @JvmField
    val final__3: Any?

    @JvmField
    val super__3: Any?

    @JvmField
    val throw__3: Any?

    @JvmField
    val const__3: Int

    /**
     * The caller picks the kind here, and the objects in first, second and third must match that
     * branch's casts. For example, kind 3 needs an OwnerHandle, a V_2 and a ComposableContent.
     */
    constructor(changed: Int, kind: Int, first: Any?, second: Any?, third: Any?) : super(2) {
        class__2 = kind
        final__3 = first
        super__3 = second
        throw__3 = third
        const__3 = changed
    }

    /**
     * This constructor stores the slots in a different order from the first one: state goes into
     * throw__3, the modifier into final__3 and the content into super__3. invoke for kind 2 reads
     * them back in that same order.
     */
    constructor(state: o_2, modifier: ModifierChain, content: Function2<*, *, *>, changed: Int) : super(2) {
        class__2 = 2
        throw__3 = state
        final__3 = modifier
        super__3 = content
        const__3 = changed
    }

    override fun invoke(composer: class_, changed: Int) {
        when (class__2) {
            0 -> {
                // Kinds 0 to 4 and the default branch all set bit 0 of const__3 before
                // switch__2.synchronized__3. Kind 5 differs, which matters if synchronized__3
                // changes that bit.
                val flags = switch__2.synchronized__3(const__3 or 1)
                val second = this.super__3 as while__2
                val third = this.throw__3 as o_2
                const__2.new__3(this.final__3 as LayoutInput, second, third, composer, flags)
            }
            1 -> {
                val flags = switch__2.synchronized__3(const__3 or 1)
                val second = this.super__3
                val content = this.throw__3 as ComposableContent
                (this.final__3 as transient__2).new__3(second, content, composer, flags)
            }
            2 -> {
                val flags = switch__2.synchronized__3(const__3 or 1)
                val modifier = this.final__3 as ModifierChain
                val content = this.super__3 as Function2<*, *, *>
                androidx.compose.ui.layout.throws__2.for__3(this.throw__3 as o_2, modifier, content, composer, flags)
            }
            3 -> {
                val flags = switch__2.synchronized__3(const__3 or 1)
                s_2.if__3(this.final__3 as OwnerHandle, this.super__3 as V_2, this.throw__3 as ComposableContent, composer, flags)
            }
            4 -> {
                val flags = switch__2.synchronized__3(const__3 or 1)
                val content = this.throw__3 as ComposableContent
                // Kind 4 expects final__3 to hold a no-argument function, which is passed to
                // WindowHost.show together with the window options and the content.
                WindowHost.show(this.final__3 as Function0<*>, this.super__3 as androidx.compose.ui.window.catch__2, content, composer, flags)
            }
            5 -> {
                // Here the low bit is set after the flags are updated.
                val flags = switch__2.synchronized__3(const__3) or 1
                val second = this.super__3
                val third = this.throw__3
                (this.final__3 as ComposableContent).invokeWithTwoArgs(second, third, composer, flags)
            }
            else -> {
                val flags = switch__2.synchronized__3(const__3 or 1)
                val second = this.super__3
                val content = this.throw__3 as ComposableContent
                (this.final__3 as StateProvider).provide(second, content, composer, flags)
            }
        }
    }
}
