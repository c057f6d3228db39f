/*
 * Records one clause registered with a select: its owner, block and callbacks, plus whatever
 * registration produced in result and its index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state

import app.coroutines.Segment
import app.coroutines.Symbol
import app.functions.Settings
import app.launchers.Disposable
import kotlin.coroutines.jvm.internal.SuspendLambda

class SelectRegistration(
    @JvmField val owner: SelectImplementation<*>,
    @JvmField val block: Any?,
    @JvmField val onCancel: Settings?,
    @JvmField val onSelect: Settings?,
    @JvmField val resumer: Symbol?,
    @JvmField val continuation: SuspendLambda?,
    @JvmField val onTimeout: Settings?
) {
    @JvmField
    var result: Any? = null

    @JvmField
    var index: Int = -1

    /**
     * A Segment is cancelled at index in the owner's context, a Disposable is disposed, and
     * anything else, including null, is left alone.
     */
    fun dispose() {
        val current = result
        when (current) {
            is Segment -> current.onCancellation(index, owner.context)
            is Disposable -> current.dispose()
        }
    }
}
