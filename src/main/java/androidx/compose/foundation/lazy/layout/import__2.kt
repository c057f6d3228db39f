/*
 * Wraps one of two composable item calls as a (composer, changed) lambda. Each constructor stores
 * its arguments in the same untyped fields and records which one was used in class__2. invoke then
 * casts the fields back according to that tag.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.lazy.grid.throw__2
import androidx.compose.runtime.class_
import androidx.compose.runtime.switch__2
import composables.ComposableContent
import kotlin.jvm.internal.Lambda
import statesaving.StateHolder

class import__2 : Lambda<Unit>, (class_, Int) -> Unit {
    @JvmField
    val class__2: Int

    @JvmField
    val throw__3: Any?

    @JvmField
    val while__3: Any?

    @JvmField
    val final__3: Int

    @JvmField
    val const__3: Any?

    @JvmField
    val super__3: Int

    /**
     * Tag 0 puts the provider in throw__3 and the state holder in while__3. invoke casts them back
     * in that order for const__2.case__2.
     */
    constructor(provider: throw__2, stateHolder: StateHolder, index: Int, key: Any?, changed: Int) : super(2) {
        class__2 = 0
        throw__3 = provider
        while__3 = stateHolder
        final__3 = index
        const__3 = key
        super__3 = changed
    }

    /**
     * Tag 1 reverses the field roles: the owner goes into throw__3 and the content into while__3.
     * A tag that does not match the constructor would make the casts in invoke fail.
     */
    constructor(key: Any?, index: Int, owner: default__2, content: ComposableContent, changed: Int) : super(2) {
        class__2 = 1
        const__3 = key
        final__3 = index
        throw__3 = owner
        while__3 = content
        super__3 = changed
    }

    override fun invoke(composer: class_, changed: Int) {
        when (class__2) {
            0 -> {
                // final__3 (the index) and const__3 (the key) are passed through unchanged. Only
                // the stored flags get the low bit and the switch__2.synchronized__3 step.
                val flags = switch__2.synchronized__3(super__3 or 1)
                val key = this.const__3
                const__2.case__2(throw__3 as throw__2, while__3 as StateHolder, final__3, key, composer, flags)
            }
            else -> {
                val flags = switch__2.synchronized__3(super__3 or 1)
                const__2.for__3(this.const__3, final__3, throw__3 as default__2, while__3 as ComposableContent, composer, flags)
            }
        }
    }
}
