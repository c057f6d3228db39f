/*
 * Holds the last result and step label of a suspended PresetResourceRepository.refreshPresets
 * call, and re-enters refreshPresets with itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.download.preset

import app.consent.PresetResourceRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationForGoto(
    val owner: PresetResourceRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit set, low bits kept: label 1 becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        return owner.refreshPresets(this)
    }
}
