/*
 * Runs many different one-argument callbacks through one function object. invoke switches on kind,
 * casts p1 and the two captured values to the types that branch expects, and performs one action:
 * removing a registration, completing a future, drawing a shape, placing children, updating state
 * or forwarding an event. Most branches return Unit. Kinds 8, 9, 10, 11, 14, 16 and 21 instead
 * return a_2 built from a branch-specific index and the same captures. Kinds 7 and 25 return a
 * computed value. The constructor checks nothing, so kind must match the runtime types of the
 * captures, or invoke throws ClassCastException.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.view.View
import androidx.compose.animation.core.B_2
import androidx.compose.animation.core.a_2
import androidx.compose.animation.core.case_
import androidx.compose.animation.core.instanceof__2
import androidx.compose.animation.core.package__2
import androidx.compose.animation.core.t_2
import androidx.compose.animation.core.u_2
import androidx.compose.animation.core.volatile__2
import androidx.compose.animation.core.w
import androidx.compose.animation.native_
import androidx.compose.animation.protected__2
import androidx.compose.animation.public__2
import androidx.compose.animation.v_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.foundation.lazy.grid.private__2
import androidx.compose.material3.f_2
import androidx.compose.runtime.F_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.U_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.static__2
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.layout.h_2
import androidx.compose.ui.platform.k_2
import androidx.compose.ui.platform.l_2
import androidx.compose.ui.platform.q0_2
import androidx.compose.ui.platform.r0_2
import androidx.concurrent.futures.catch__2
import androidx.fragment.app.continue__2
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadType
import androidx.paging.o_2
import androidx.paging.throws__2
import callback.CallbackLambda
import channel.EventChannel
import channel.ResultScope
import composable.ContentLambda
import coroutine.CancellableJob
import coroutine.DeferredResult
import coroutine.Waiter
import dispose.Disposer
import drawing.DrawOps
import errors.Throwables
import events.PositionEvent
import events.TrackedItem
import geometry.OffsetPacking
import gestures.PointerEvents
import graphics.DrawFill
import graphics.LayerConfig
import graphics.LayerOwner
import graphics.PathOutline
import graphics.ShapePath
import handler.HandlerScheduler
import insets.InsetsCompat
import insets.ViewHelpers
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import log.Logger
import node.ContentDrawNode
import snapshot.SnapshotRecords
import task.PendingTask
import tracker.MotionTracker
import tracker.MotionTracking
import tracking.ObservedSet
import tracking.TrackedSet
import unit.PackedSize
import waiters.WaiterList
import zlc.season.butterfly.internal.ButterflyFragment

/**
 * Single function object standing in for many one-argument lambdas; [kind] selects
 * which body runs and [capture1]/[capture2] hold the captured values.
 */
class DispatchLambda(
    val kind: Int,
    val capture1: Any?,
    val capture2: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Any kind outside 0..28 falls into the last branch, which treats p1 as a pointer event.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val c = p1 as continue__2
            val tag = c.getTag()
            // A null or empty tag cannot match any request, so nothing is removed and the group
            // lock is never taken.
            if (!tag.isNullOrEmpty()) {
                val group = capture1 as GroupStore
                val activity = capture2 as Activity
                // Lookup and removal happen under the store's own monitor, so they form one step
                // for other code locking the same object; only the first entry whose request field
                // equals the tag is removed, and later duplicates stay.
                synchronized(group) {
                    val entries = group.entriesOf(activity)
                    val entry = entries.find { it.request.finally__3 == tag }
                    if (entry != null) {
                        entries.remove(entry)
                        Logger.log("Group ---> ${Logger.describe(activity)} removeEntry -> $entry")
                        Logger.log("Group ---> Result -> ${group.groups}")
                    }
                }
            }
            Unit
        }
        1 -> {
            val entry = p1 as ResultScope
            val fragment = capture1 as ButterflyFragment
            // The CallbackLambda wrapping the incoming scope is set on the object from else__3
            // before the intent is handed to super__3.if__3.
            val vm = fragment.else__3()
            vm.if__3 = CallbackLambda(entry, 0)
            val intent = capture2 as Intent
            fragment.super__3.if__3(intent)
            Unit
        }
        2 -> {
            // A null err is success, a CancellationException cancels the future, and any other
            // error is set as its exception.
            val err = p1 as Throwable?
            val job = capture1 as catch__2
            if (err != null) {
                // try__3 is set on every path before completing; the three references are cleared
                // only when the completion call returns true, so a future already completed
                // elsewhere keeps them.
                job.try__3 = true
                val cb = job.for__3
                if (err is CancellationException) {
                    if (cb != null && cb.const__3.cancel(true)) {
                        job.if__3 = null; job.for__3 = null; job.new__3 = null
                    }
                } else {
                    if (cb != null && cb.const__3.setException(err)) {
                        job.if__3 = null; job.for__3 = null; job.new__3 = null
                    }
                }
            } else {
                // completedValue is read only on the success path, when err is null.
                val result = (capture2 as DeferredResult).completedValue()
                job.try__3 = true
                val cb = job.for__3
                if (cb != null && cb.const__3.set(result)) {
                    job.if__3 = null; job.for__3 = null; job.new__3 = null
                }
            }
            Unit
        }
        3 -> {
            val self = capture1 as HandlerScheduler
            // Removes the captured task from the scheduler's handler queue, so a task still
            // pending will not run.
            self.handler.removeCallbacks(capture2 as PendingTask)
            Unit
        }
        4 -> {
            val signal = capture1 as CancellationSignal
            // The platform signal is cancelled before the job, and the job is cancelled with no
            // cause.
            signal.cancel()
            val cont = capture2 as CancellableJob
            cont.cancel(null)
            Unit
        }
        5 -> {
            val disposer = capture1 as Disposer
            disposer.dispose(capture2)
            Unit
        }
        6 -> {
            p1 as g_2
            val floatState = (capture2 as protected__2).new__3
            // The offset is read through the snapshot's readable record of the state, then passed
            // with capture1 at position 0, 0.
            val snap = SnapshotRecords.readable(floatState.const__3, floatState)
            val offset = (snap as U_2).new__3
            g_2.new__3(capture1 as h_2, 0, 0, offset)
            Unit
        }
        7 -> {
            val pair = p1 as u_2
            val sizes = (capture1 as public__2).try__3
            // A key missing from the size map yields a packed size of 0L instead of failing.
            val startSize = (sizes[pair.if__3()] as h0_2?)?.let { (it.value as PackedSize).packedValue } ?: 0L
            val endSize = (sizes[pair.new__3()] as h0_2?)?.let { (it.value as PackedSize).packedValue } ?: 0L
            // If no transform is stored, or it returns null, the result falls back to
            // case_.catch__3(0.0f, null, 7).
            val transform = (capture2 as native_).for__3.value as v_2?
            (transform?.for__3?.invoke(PackedSize(startSize), PackedSize(endSize)) as package__2?)
                ?: case_.catch__3(0.0f, null, 7)
        }
        8 -> {
            val holder = capture1 as instanceof__2
            val animation = capture2 as volatile__2
            // The animation is tracked and the flag set to true before a_2 with index 0 is built
            // from the same holder and animation.
            holder.if__3.track(animation)
            holder.for__3.value = true
            a_2(0, holder, animation)
        }
        9 -> {
            val holder = capture1 as B_2
            val child = capture2 as B_2
            // Kinds 9, 10 and 11 each return a_2 with their own index (1, 2, 3); kind 10 changes
            // nothing itself.
            holder.break__3.add(child)
            a_2(1, holder, child)
        }
        10 -> a_2(2, capture1 as B_2, capture2 as t_2)
        11 -> {
            val holder = capture1 as B_2
            val animation = capture2 as w
            holder.this__3.add(animation)
            a_2(3, holder, animation)
        }
        12 -> {
            val sc = p1 as ContentDrawNode
            // The node's own content is drawn first, so the shape is painted on top of it.
            sc.drawContent()
            DrawOps.drawShape(sc, (capture1 as PathOutline).path, capture2 as DrawFill, 0.0f, null, 60)
            Unit
        }
        13 -> {
            val sc = p1 as ContentDrawNode
            sc.drawContent()
            // Kind 13 differs from 12 only in passing the ShapePath directly instead of a
            // PathOutline's path.
            DrawOps.drawShape(sc, capture1 as ShapePath, capture2 as DrawFill, 0.0f, null, 60)
            Unit
        }
        14 -> {
            val holder = capture1 as y_2
            val view = capture2 as View
            // Only when switch__3 is 0 is the listener installed on the view; later calls just
            // raise the counter, so the listener is registered once while the count stays above
            // zero.
            if (holder.switch__3 == 0) {
                val attachListener = holder.throws__3
                InsetsCompat.setInsetsListener(view, attachListener)
                // Insets are requested right away only if the view is already attached to a
                // window.
                if (view.isAttachedToWindow) view.requestApplyInsets()
                view.addOnAttachStateChangeListener(attachListener)
                ViewHelpers.setInsetsCallback(view, attachListener)
            }
            // Incremented on every call, including the first one that installs the listener.
            holder.switch__3 += 1
            a_2(4, holder, view)
        }
        15 -> {
            p1 as g_2
            val items = capture1 as ArrayList<*>
            val n = items.size
            for (idx in 0 until n) {
                val info = items[idx] as private__2
                // A const__3 still equal to Int.MIN_VALUE means the item was never positioned;
                // require then throws IllegalArgumentException with this message.
                require(info.const__3 != Int.MIN_VALUE) { "position() should be called first" }
                val list = info.else__3
                val m = list.size
                for (i2 in 0 until m) {
                    val p = list[i2] as h_2
                    var offset = info.final__3
                    val key = info.for__3
                    val keyedMap = info.break__3.if__3
                    if (keyedMap.size != 0) {
                        keyedMap.get(key) as androidx.compose.foundation.lazy.grid.try__2?
                    }
                    // Mirror the y offset against the placement extent when the flag is set.
                    if (info.try__3) {
                        // Offsets are packed with x in the high 32 bits and y in the low 32 bits.
                        // Example: y 10 in extent const__3 100 with a placeable const__3 of 20
                        // becomes 100 - 10 - 20 = 70.
                        offset = OffsetPacking.pack(
                            (offset shr 32).toInt(),
                            info.const__3 - (offset and 0xffffffffL).toInt() - p.const__3
                        )
                    }
                    val extra = info.goto__3
                    // Adds goto__3 to each component separately: offset (5, 70) plus extra (2, 3)
                    // places the child at (7, 73).
                    val position = OffsetPacking.pack(
                        (offset shr 32).toInt() + (extra shr 32).toInt(),
                        (offset and 0xffffffffL).toInt() + (extra and 0xffffffffL).toInt()
                    )
                    g_2.class__2(p, position, 0f, androidx.compose.ui.layout.j_2.if__3)
                }
            }
            (capture2 as ParcelableSnapshotMutableState<*>).value
            Unit
        }
        16 -> {
            val holder = capture1
            val t = holder as androidx.compose.foundation.lazy.layout.transient__2
            // The second capture is removed from new__3, then a_2 with index 5 is returned.
            t.new__3.remove(capture2)
            a_2(5, capture1, capture2)
        }
        17 -> {
            // The result of strictfp__2, with the captured value first and the incoming padding
            // second, is stored into the if__3 state.
            val padding = p1 as x_2
            val other = capture2 as x_2
            (capture1 as f_2).if__3.value = androidx.compose.foundation.layout.strictfp__2(other, padding)
            Unit
        }
        18 -> {
            val holder2 = capture1 as WaiterList
            val lock = holder2.lock
            val listener = capture2 as Waiter
            // The waiter is removed while holding the list's lock, so the removal is not
            // interleaved with other code using that lock; a waiter not in the list leaves it
            // unchanged.
            synchronized(lock) {
                (holder2.waiters as ArrayList<Any?>).remove(listener)
            }
            Unit
        }
        19 -> {
            val err = p1 as Throwable?
            val recomposerState = capture1 as F_2
            val lock = recomposerState.for__3
            val cause = capture2 as Throwable?
            synchronized(lock) {
                // When there is a cause and err is a non-cancellation error, err is attached to
                // cause as suppressed; in every case cause is stored, possibly null.
                recomposerState.try__3 = when {
                    cause != null && err != null && err !is CancellationException -> {
                        Throwables.attachSuppressed(cause, err)
                        cause
                    }
                    else -> cause
                }
                // The state becomes ShutDown while the lock is still held, so it changes together
                // with try__3.
                recomposerState.native__2.catch__3(Recomposer.State.ShutDown)
            }
            Unit
        }
        20 -> {
            (capture1 as static__2).default__3(p1)
            // Each value goes to default__3 first and is added to the set only when a set was
            // captured; with a null set, only the first step runs.
            val set = capture2 as ObservedSet?
            if (set != null) {
                set.add(p1)
            }
            Unit
        }
        21 -> {
            val context = capture1 as Context
            val callbacks = capture2 as androidx.compose.ui.platform.g_2
            // Callbacks are registered on the application context, not the captured one, before
            // a_2 with index 6 is returned.
            context.applicationContext.registerComponentCallbacks(callbacks)
            a_2(6, capture1, capture2)
        }
        22 -> {
            val lock = capture1 as k_2
            val frameClock = capture2 as androidx.compose.runtime.private__2
            // The frame clock is removed from import__3 under the throw__3 lock.
            synchronized(lock.throw__3) {
                lock.import__3.remove(frameClock)
                Unit
            }
        }
        23 -> {
            val handlerLock = capture1 as l_2
            val frameClock = capture2 as androidx.compose.runtime.private__2
            // The frame clock is removed as a frame callback through class__2.
            handlerLock.class__2.removeFrameCallback(frameClock)
            Unit
        }
        24 -> {
            val owner = p1 as androidx.compose.ui.platform.final__2
            val lifecycle = capture1 as r0_2
            // Nothing happens once final__3 is set. The listener is always stored in throw__3.
            if (!lifecycle.final__3) {
                val prev = owner.if__3.lifecycle
                val listener = capture2 as ContentLambda
                lifecycle.throw__3 = listener
                // On the first call super__3 is still null, so the owner's lifecycle is saved and
                // lifecycle is registered with it. Later calls act only while that lifecycle is at
                // least CREATED, wrapping the listener in a ContentLambda passed to
                // const__3.super__3.
                if (lifecycle.super__3 == null) {
                    lifecycle.super__3 = prev
                    prev.if__3(lifecycle)
                } else if (prev.for__3().isAtLeast(Lifecycle.State.CREATED)) {
                    val act = q0_2(lifecycle, listener, 1)
                    val next = ContentLambda(-2000640158, act, true)
                    lifecycle.const__3.super__3(next)
                }
            }
            Unit
        }
        25 -> {
            val stateAccess = p1 as throws__2?
            val currentStates = stateAccess?.try__3 ?: androidx.paging.l_2.else__3
            val prevStates = stateAccess?.case__2
            val loadType = capture1 as LoadType
            val newState = androidx.paging.i_2.final__3
            // Only the slot for the given load type receives newState; the other two get null, and
            // the last argument differs per type.
            val newStates = when (loadType) {
                LoadType.APPEND -> androidx.paging.l_2.if__3(currentStates, null, null, newState, 3)
                LoadType.PREPEND -> androidx.paging.l_2.if__3(currentStates, null, newState, null, 5)
                LoadType.REFRESH -> androidx.paging.l_2.if__3(currentStates, newState, null, null, 6)
            }
            // The branch returns whatever o_2.if__3 produces from the old and new states.
            o_2.if__3(
                capture2 as o_2,
                stateAccess,
                newStates,
                prevStates
            )
        }
        26 -> {
            val scope = p1 as g_2
            val block = (capture2 as LayerConfig).layerBlock
            // Kinds 26 and 27 differ only in where the layer block comes from; both place capture1
            // at 0, 0.
            g_2.catch__3(scope, capture1 as h_2, 0, 0, block, 4)
            Unit
        }
        27 -> {
            val scope = p1 as g_2
            val block = (capture2 as LayerOwner).layerBlock
            g_2.catch__3(scope, capture1 as h_2, 0, 0, block, 4)
            Unit
        }
        28 -> {
            val group = capture1 as GroupStore
            val access = group.groups
            // The store's groups must be a TrackedSet; any other type makes this cast throw.
            access as TrackedSet
            access.untrack(capture2 as TrackedItem)
            Unit
        }
        else -> {
            val ev = p1 as androidx.compose.ui.input.pointer.super__2
            // Every event reaches the tracker, including consumed ones. Only an unconsumed event
            // has its position change computed, gets if__3 called on it, and is offered to the
            // channel.
            MotionTracking.addEvent(capture1 as MotionTracker, ev)
            if (!PointerEvents.isConsumed(ev)) {
                val motion = PointerEvents.positionChange(ev, false)
                ev.if__3()
                (capture2 as EventChannel).offer(PositionEvent(motion))
            }
            Unit
        }
    }
}
