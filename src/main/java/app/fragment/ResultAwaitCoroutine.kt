@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fragment

import androidx.fragment.app.FragmentActivity
import app.chat.ChatEventSink
import app.consent.PresetResourceRepository
import app.coroutine2.AppContextHolder
import app.coroutine2.CoroutineBuilders
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import zlc.season.butterfly.internal.ButterflyFragment

/**
 * Coroutine body that shows the Butterfly fragment and waits until the scope is closed.
 *
 * Registers the removal listener and cleanup observer before awaiting.
 *
 * @param activity The hosting activity
 * @param frag The Butterfly fragment to wait for
 * @param cancel Callback invoked when the fragment goes away
 * @param completion Continuation to resume with result
 */
class ResultAwaitCoroutine(
    /** The hosting activity. */
    val activity: FragmentActivity,
    /** The Butterfly fragment to wait for. */
    val frag: ButterflyFragment,
    /** Callback invoked when the fragment goes away. */
    val cancel: (Any?) -> Unit,
    /** Continuation to resume with result. */
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /** State machine label. */
    var label: Int = 0

    /** Suspended scope receiver. */
    var scope: Any? = null

    /**
     * Each start gets a fresh instance holding the scope, so one instance never runs its state
     * machine twice.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val ar = ResultAwaitCoroutine(activity, frag, cancel, completion as Continuation<Any?>)
        ar.scope = value
        return ar
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Starts the state machine at label 0 with a success result.
        return (create(p1 as ChatEventSink, p2 as Continuation<*>) as ResultAwaitCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val tree = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = scope as ChatEventSink
                val lfcl = FragmentRemovalListener(frag, cancel, scope, activity)
                // The cleanup observer is added even when registration below is skipped.
                activity.lifecycle.addObserver(ActivityCleanupObserver(scope, activity, lfcl))
                // With the activity already destroyed or the scope not enabled, no listener is
                // registered and the fragment is not shown, but the await below still runs.
                if (!activity.isDestroyed && CoroutineBuilders.isEnabled(scope)) {
                    // false: only fragments of this manager are reported, not those in child
                    // managers.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(lfcl, false)
                    AppContextHolder.launch(
                        activity,
                        ResultAwaitFragmentAction(frag, 1)
                    )
                }
                // Kind 0 unregisters this same listener when the await ends.
                val lambda = DispatchLambda(0, activity, lfcl)
                // The label is set before awaiting so a resume enters branch 1.
                label = 1
                if (PresetResourceRepository.await(scope, lambda, this) === tree) {
                    return tree
                }
            }
            // On resume a failed result rethrows; success completes with Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
