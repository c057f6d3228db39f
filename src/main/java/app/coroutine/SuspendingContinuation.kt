// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import app.imagerequest.JumpTarget
import app.imagerequest.ErrorSink
import app.state.LoopState
import app.state.PendingBlock
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that holds the suspended state of ExplorePageFragment.resume
// and re-enters it when resumed.
//
// @param resumeHandler instance whose resume call is continued
// @param completion caller continuation
class SuspendingContinuation(
    val resumeHandler: ExplorePageFragment,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var resultValue: Result<Any?> = Result.success(null)  // result received on resume
    var suspendFlags: Int = 0             // label; sign bit marks a resumed call
    var savedResult: Any? = null          // saved partial result
    var labelIndex: Int = 0
    var loopState: LoopState? = null

    var errorHandler: ErrorSink? = null

    var secondaryHandler: ExplorePageFragment? = null

    var pendingBlock: PendingBlock? = null

    var jumpTarget: JumpTarget? = null

    /**
     * Re-entrant call into ExplorePageFragment.resume, with this continuation
     * carrying the saved state.
     *
     * @param resultValue the result received on resume
     * @return continuation state for the caller
     */
    override fun invokeSuspend(resultValue: Result<Any?>): Any? {
        // Stored before re-entering because resume receives the result only through this object,
        // never as an argument.
        this.resultValue = resultValue
        // OR keeps the low 31 bits untouched, so the saved label survives while the sign bit is
        // set.
        this.suspendFlags = this.suspendFlags or Int.MIN_VALUE  // set sign bit
        // Every argument except this continuation is null, so the call relies entirely on the
        // fields held here.
        return resumeHandler.resume(
            null,
            null,
            null,
            null,
            null,
            this
        )
    }
}
