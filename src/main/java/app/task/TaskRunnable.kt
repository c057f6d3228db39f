/*
 * Runs one job per instance, chosen by kind, with target cast to whatever type that job expects,
 * so a mismatched kind and target fails with ClassCastException. Kinds 0 to 28 each have a branch,
 * and any other value runs the channel shutdown branch. The jobs cover drawer peeking, worker
 * delegation, database invalidation, menu rebuilding, pointer replays, list auto-scroll,
 * animation, ads, Play services and transport teardown. The object holds only its two constructor
 * values, so it can be posted again as is: the auto-scroll branch reposts itself each frame and
 * the pointer branch first removes its own queued copy. getInvalidatedTableIds serves only the
 * invalidation branch.
 */
package app.task

import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.protected__2
import androidx.appcompat.widget.G_2
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.widget.this__2
import androidx.lifecycle.implements__2
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.default__2
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.component.CloseableComponent
import app.constraints.ConstraintHelper
import app.database.observer.InvalidationTracker
import app.drawer.DrawerHolder
import app.drawer.DrawerLayoutParamsHolder
import app.backstack.ComponentHolder
import app.listener.WorkListener
import app.menu.MenuItemBase
import app.pending.PendingTask
import app.sql.SqlQuery
import app.status.TransportStatus
import app.transport.AddressChangeTask
import app.transport.CallState
import app.transport.CallTask
import app.transport.ChannelState
import app.transport.ChatRequestHelper
import app.transport.CloseTask
import app.transport.ReadyTask
import app.transport.ShutdownTask
import app.transport.StatusRunnable
import app.work.ListenableResultHolder
import app.work.ListenableResultHolder2
import app.work.WorkLog
import app.workmanager.ViewModelStoreHolder
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zaaw
import com.google.android.gms.common.api.internal.zabq
import com.google.android.gms.common.api.internal.zact

// Runs one of several posted tasks; kind selects which one and target is what it works on.
class TaskRunnable(val target: Any?, val kind: Int) : Runnable {

    /**
     * Collects column 0 of every log row flagged invalidated = 1, with duplicates dropped by the
     * set, and calls the observer holder's onInvalidated when any were found. Kind 5 calls this
     * inside a transaction it has begun, so the read and onInvalidated share that transaction.
     */
    fun getInvalidatedTableIds(): Set<Int> {
        val tf = target as InvalidationTracker
        val set = buildSet<Int> {
            val cursor = tf.db.query(
                SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 1),
                null
            )
            // use closes the cursor even if getInt or moveToNext throws.
            cursor.use {
                while (it.moveToNext()) {
                    add(it.getInt(0))
                }
            }
        }
        // An empty result skips the observer call entirely.
        if (set.isNotEmpty()) {
            // A null holder makes checkNotNull throw IllegalStateException, which kind 5 catches,
            // so the whole result is discarded as an empty set.
            checkNotNull((target as InvalidationTracker).observerHolder)
            requireNotNull((target as InvalidationTracker).observerHolder)
                .onInvalidated()
        }
        return set
    }

    override fun run() {
        when (kind) {
            0 -> (target as TaskHolder).uninstall(0)

            // Slides the drawer on the edge given by newValue partly into view. For the left edge
            // the target x is offset minus the child width, so a 300 px drawer with a 20 px offset
            // goes to -280, leaving 20 px showing. For the right edge x is the drawer width minus
            // offset.
            1 -> {
                val obj = target as DrawerHolder
                val offset = obj.state.offset
                val state = obj.newValue
                val isStart = state == Gravity.LEFT
                val child: View?
                val x: Int
                if (isStart) {
                    child = obj.drawer.try__3(Gravity.LEFT)
                    x = offset + (child?.width?.unaryMinus() ?: 0)
                } else {
                    child = obj.drawer.try__3(Gravity.RIGHT)
                    x = obj.drawer.width - offset
                }
                // Slides only when a drawer exists on that edge, it is still further out than x,
                // and goto__3 returns 0. A drawer already at or past x is left alone.
                if (child != null && (isStart && child.left < x || !isStart && child.left > x) && obj.drawer.goto__3(
                        child
                    ) == 0
                ) {
                    val lp = child.layoutParams as DrawerLayoutParamsHolder
                    obj.state.smoothSlideViewTo(child, x, child.top)
                    lp.newValue = true
                    obj.drawer.invalidate()

                    // keep is null when no drawer sits on the opposite edge, and then for__3 is
                    // skipped.
                    val keep =
                        obj.drawer.try__3(if (state == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT)
                    if (keep != null) {
                        obj.drawer.for__3(keep)
                    }

                    // Children get a synthetic ACTION_CANCEL so any gesture they were tracking
                    // ends. Setting private__3 afterwards makes later runs skip this broadcast
                    // while the flag stays true.
                    if (!obj.drawer.private__3) {
                        val now = SystemClock.uptimeMillis()
                        val cancelEvent = MotionEvent.obtain(
                            now, now,
                            MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                        )
                        val childCount = obj.drawer.childCount
                        for (index in 0 until childCount) {
                            obj.drawer.getChildAt(index).dispatchTouchEvent(cancelEvent)
                        }
                        // The obtained event is recycled after every child has seen it and must
                        // not be used after this.
                        cancelEvent.recycle()
                        obj.drawer.private__3 = true
                    }
                }
            }

            2 -> ((target as ComponentHolder).target as CloseableComponent).closeAll()

            // Runs the worker named in the input data. An empty name, a factory result of null, or
            // no stored spec for this id each complete with ListenableResultHolder. When
            // isConstrained returns true, the delegate's startWork future is watched; otherwise
            // ListenableResultHolder2 is set.
            3 -> {
                val obj = target as ConstraintTrackingWorker
                val className = obj.inputData.for__3("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                if (TextUtils.isEmpty(className)) {
                    WorkLog.get().error()
                    obj.public__3.break__3(ListenableResultHolder())
                } else {
                    // The created delegate is kept in return__3, which the null check below and
                    // the startWork call both read.
                    obj.return__3 = obj.workerFactory.if__3(
                        obj.applicationContext,
                        className,
                        obj.while__3
                    )
                    if (obj.return__3 == null) {
                        WorkLog.get().debug()
                        obj.public__3.break__3(ListenableResultHolder())
                    } else {
                        val workDatabase = ViewModelStoreHolder.get(obj.applicationContext).store
                        val workSpecDao = workDatabase.getRepo()
                        // The spec is looked up by this worker's id as text; null means no
                        // matching row.
                        val workSpec = workSpecDao.getMatch(obj.id.toString())
                        if (workSpec == null) {
                            obj.public__3.break__3(ListenableResultHolder())
                        } else {
                            val helper = ConstraintHelper(
                                obj.applicationContext,
                                obj.taskExecutor,
                                obj
                            )
                            // isConstrained is asked only after this worker's single spec has been
                            // passed to track.
                            helper.track(listOf(workSpec))
                            if (helper.isConstrained(obj.id.toString())) {
                                WorkLog.get().debug()
                                try {
                                    val innerFuture = obj.return__3.startWork()
                                    // The listener runs on backgroundExecutor once the delegate's
                                    // future completes, and receives this worker and that future.
                                    innerFuture.addListener(
                                        WorkListener(3, obj, innerFuture),
                                        obj.backgroundExecutor
                                    )
                                } catch (th: Throwable) {
                                    WorkLog.get().debug(arrayOf(th))
                                    // After startWork throws, native__2 is read under the
                                    // import__3 lock to pick the result: true gives
                                    // ListenableResultHolder2, false gives ListenableResultHolder.
                                    synchronized(obj.import__3) {
                                        if (obj.native__2) {
                                            WorkLog.get().debug()
                                            obj.public__3.break__3(ListenableResultHolder2())
                                        } else {
                                            obj.public__3.break__3(ListenableResultHolder())
                                        }
                                    }
                                }
                            } else {
                                WorkLog.get().debug()
                                obj.public__3.break__3(ListenableResultHolder2())
                            }
                        }
                    }
                }
            }

            4 -> {
                val obj = target as Carousel
                obj.extends__3.setProgress(0.0f)
                throw NullPointerException()
            }

            // Everything up to the notification runs under the database read lock. The job leaves
            // early unless a refresh is pending, the pending flag can be flipped from true to
            // false, and the connection is not already in a transaction. The compareAndSet lets
            // only one run proceed per raised flag.
            5 -> {
                val obj = target as InvalidationTracker
                val db = obj.db
                val repeat = db.readWriteLock.readLock()
                repeat.lock()
                val invalidatedTableIds: Set<Int> = try {
                    if (!obj.isPending()
                        || !obj.pendingFlag.compareAndSet(true, false)
                        || db.helper().connection().inTransaction()
                    ) {
                        // This return inside try still passes through finally, so the read lock is
                        // released.
                        return
                    }

                    val connection = db.helper().connection()

                    // setSuccessful is reached only when getInvalidatedTableIds returns normally.
                    // A throw ends the transaction without marking it successful.
                    connection.beginTransaction()

                    val ids: Set<Int>
                    try {
                        ids = getInvalidatedTableIds()
                        connection.setSuccessful()
                    } finally {
                        connection.endTransaction()
                    }
                    ids
                } catch (ex: IllegalStateException) {
                    emptySet()
                } catch (ex: SQLiteException) {
                    emptySet()
                } finally {
                    repeat.unlock()
                }

                // Observers are notified after the read lock is released but while holding the
                // observerMap monitor, and each entry receives the same set.
                if (invalidatedTableIds.isNotEmpty()) {
                    synchronized(obj.observerMap) {
                        for (entry in obj.observerMap) {
                            entry.value.onTablesInvalidated(
                                invalidatedTableIds
                            )
                        }
                    }
                }
            }

            // Rebuilds the options panel menu. Updates on a MenuItemBase are batched between
            // startUpdate and endUpdate, and finally makes sure endUpdate runs even if a callback
            // throws. If either onCreatePanelMenu or onPreparePanel returns false, the menu is
            // cleared again and left empty.
            6 -> {
                val obj = target as protected__2
                val callback = obj.for__3
                val menu = obj.while__3()
                val base = menu as? MenuItemBase
                // A menu that is not a MenuItemBase gets no batching; the safe calls skip both
                // ends.
                base?.startUpdate()
                try {
                    menu.clear()
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                        || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    base?.endUpdate()
                }
            }

            7 -> {
                val obj = target as G_2
                obj.switch__3 = null
                obj.drawableStateChanged()
            }

            8 -> (target as Toolbar).switch__3()

            // Replays the stored pointer event E after removing this runnable's queued copy, so a
            // pending run does not fire twice. Nothing is sent when no event is stored, when the
            // last action was UP, or for a mouse when it was HOVER_EXIT.
            9 -> {
                val obj = target as AndroidComposeView
                obj.removeCallbacks(this)
                val lastMoveEvent = obj.E ?: return
                val isMouse = lastMoveEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                val pointerAction = lastMoveEvent.actionMasked
                val canDispatch =
                    if (isMouse) pointerAction != MotionEvent.ACTION_HOVER_EXIT && pointerAction != MotionEvent.ACTION_UP else pointerAction != MotionEvent.ACTION_UP

                if (!canDispatch) {
                    return
                }

                // Hover moves and enters are replayed as HOVER_MOVE and every other action as
                // MOVE; a stored ACTION_DOWN, for instance, is resent as ACTION_MOVE.
                val newAction = if (pointerAction != MotionEvent.ACTION_HOVER_MOVE && pointerAction != MotionEvent.ACTION_HOVER_ENTER) {
                    MotionEvent.ACTION_MOVE
                } else {
                    MotionEvent.ACTION_HOVER_MOVE
                }

                obj.finally__3(lastMoveEvent, newAction, obj.F, false)
            }

            // One auto-scroll frame. Does nothing unless extends__3 is set. On the first frame
            // after throws__3 is set, it resets the scroller's start and last-frame times to now,
            // goto__3 to -1 and this__3 to 0.5.
            10 -> {
                val obj = target as this__2

                if (!obj.extends__3) {
                    return
                }

                val scroller = obj.class__2
                if (obj.throws__3) {
                    obj.throws__3 = false
                    val startTime = AnimationUtils.currentAnimationTimeMillis()
                    scroller.case__2 = startTime
                    scroller.goto__3 = -1L
                    scroller.else__3 = startTime
                    scroller.this__3 = 0.5f
                }

                // Scrolling stops and extends__3 is cleared when goto__3 is positive and more than
                // break__3 ms have passed since it, or when case__2 returns false. No further
                // frame is posted then.
                if ((scroller.goto__3 > 0L
                            && (AnimationUtils.currentAnimationTimeMillis()
                            > scroller.goto__3 + scroller.break__3))
                    || !obj.case__2()
                ) {
                    obj.extends__3 = false
                    return
                }

                val view = obj.final__3
                // default__3 sends the view one synthetic ACTION_CANCEL and is then cleared, so
                // later frames skip it.
                if (obj.default__3) {
                    obj.default__3 = false
                    val now = SystemClock.uptimeMillis()
                    val recycleEvent = MotionEvent.obtain(
                        now,
                        now,
                        MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                    )
                    view.onTouchEvent(recycleEvent)
                    recycleEvent.recycle()
                }
                // else__3 holds the previous frame time; zero means the start values above were
                // never set, so no delta exists.
                if (scroller.else__3 == 0L) {
                    throw RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val time = AnimationUtils.currentAnimationTimeMillis()
                val p1 = scroller.if__3(time)
                val t = time - scroller.else__3
                scroller.else__3 = time
                // interp = 4p - 4p² is 0 at p = 0 and p = 1 and peaks at 1 when p = 0.5. For
                // example, p = 0.25 gives 0.75, so a 16 ms frame with try__3 = 2 scrolls (16 *
                // 0.75 * 2).toInt() = 24.
                val interp = p1 * 4.0f + -4.0f * p1 * p1
                val delta = (t * interp * scroller.try__3).toInt()
                obj.package__3.scrollListBy(delta)

                // Reposts itself for the next animation frame. The chain ends only at the early
                // returns above or on the exception.
                view.postOnAnimation(this)
            }

            // Swaps else__3 for implements__2.class__2 while holding if__3, so reading and
            // resetting happen together. break__3 then receives the taken value outside the lock.
            11 -> {
                val obj = target as implements__2
                val value: Any?
                synchronized(obj.if__3) {
                    value = obj.else__3
                    obj.else__3 = implements__2.class__2
                }
                obj.break__3(value)
            }

            12 -> {
                val obj = target as default__2
                val animator = obj.finally__3
                // State 1 cancels the running animator first, state 2 goes straight on and any
                // other state leaves. Both go on to set state 3 and animate from the current Float
                // value to 0 over 500 ms.
                when (obj.package__3) {
                    1 -> animator.cancel()
                    2 -> {
                    }

                    else -> return
                }
                obj.package__3 = 3
                animator.setFloatValues(animator.animatedValue as Float, 0.0f)
                animator.setDuration(500)
                animator.start()
            }

            13 -> (target as StaggeredGridLayoutManager).N()

            14 -> {
                val obj = target as com.android.billingclient.api.continue__2
                obj.super__3.if__3 = 0
                obj.super__3.goto__3 = null
                val value = com.android.billingclient.api.implements__2.class__2
                obj.super__3.final__3(com.android.billingclient.api.protected__2.if__3(24, 6, value))
                obj.if__3(value)
            }

            // Drops all child views and the old component API, then loads a fresh media view API
            // from the constructor context. It is attached before initialize is called with this
            // view.
            15 -> {
                val obj = target as MediaView
                obj.removeAllViews()
                obj.mAdComponentViewApi = null
                obj.mMediaViewApi = DynamicLoaderFactory.makeLoader(obj.mConstructorParams.context)
                    .createMediaViewApi()
                obj.attachAdComponentViewApi(obj.mMediaViewApi)
                obj.mMediaViewApi.initialize(obj.mConstructorParams, obj)
            }

            16 -> {
                val obj = target as zaaw
                obj.try__3.cancelAvailabilityErrorNotifications(obj.new__3);
            }

            17 -> {
                val obj = target as zabq
                obj.else__3();
            }

            18 -> (target as zact)
                .import__3
                .zae(ConnectionResult(4))

            // The throws__3 lock is held for the static try__3 call and released in finally even
            // if that call throws.
            19 -> {
                val obj = target as com.google.android.gms.common.api.internal.for__2
                obj.throws__3.lock()
                try {
                    com.google.android.gms.common.api.internal.for__2.try__3(obj)
                } finally {
                    obj.throws__3.unlock()
                }
            }

            20 -> {
                // The input method service comes from the view's own context and is asked to show
                // the keyboard for that view.
                val view = target as View
                val manager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(view, 1)
            }

            // Wraps the target exception in a RuntimeException, so it surfaces on whichever thread
            // runs this task.
            21 -> throw RuntimeException(target as Exception)

            22 -> (target as ViewPager).setScrollState(ViewPager.SCROLL_STATE_IDLE)

            23 -> {
                val obj = target as PendingTask
                obj.pending = false
                obj.runPending()
            }

            24 -> (target as ReadyTask).listener.onReady()

            25 -> (target as ChatRequestHelper).delegate.handle()

            // Both transport fields are cleared before the saved transport is shut down, so the
            // channel no longer refers to it while it closes.
            26 -> {
                val obj = (target as AddressChangeTask).channel as ChannelState
                val hold = obj.transport
                obj.pendingTransport = null
                obj.transport = null
                hold.shutdown(TransportStatus.closed.withDescription("InternalSubchannel closed transport due to address change"))
            }

            27 -> ((target as CallTask).call as CallState)
                .process()

            28 -> {
                // The timer is cancelled in every case, but the stream is closed only when started
                // is true.
                val obj = (target as CloseTask).call
                obj.timer.cancel()
                if (obj.started)
                    obj.stream.close()
            }

            else -> {
                // Any kind outside 0 to 28 treats target as a ShutdownTask and queues a
                // StatusRunnable carrying the shutdown status on the channel's executor, rather
                // than running it here.
                val obj = (target as ShutdownTask).channel
                val value = CallState.shutdownStatus
                val callbackInvocation = StatusRunnable(obj, value, 0)
                obj.executor.execute(callbackInvocation)
            }
        }
    }

}
