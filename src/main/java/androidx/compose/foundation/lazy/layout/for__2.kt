package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import uicore.SuspendRunner
import waiting.PendingContinuation

class for__2 : SuspendRunner {
    @JvmField
    var for__3: PendingContinuation? = null

    @JvmField
    var if__3: Boolean = false

    // Parks the caller in place of the previously parked one, which is resumed once the caller resumes.
    override suspend fun runSuspend() {
        // When if__3 is set the call returns at once, without parking itself or resuming the
        // previous caller.
        if (if__3) {
            return
        }
        val previous = for__3
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val next = PendingContinuation(continuation.intercepted())
            for__3 = next
            next.suspend()
        }
        // The first caller finds no previous one, so nothing is resumed.
        previous?.resumeWith(Result.success(Unit))
    }
}
