/*
 * Runs one deferred action chosen by an integer kind, which lets a single Runnable class carry
 * many unrelated callbacks. The constructor fixes kind, target and argument. run() casts target
 * and argument to the types its branch expects and then calls the matching API. A mismatched pair
 * is only detected when the task runs, where it fails with ClassCastException. The only state
 * written outside the instance is DelayedRunner.scheduled in branch 5.
 */
package app.tasks

import viewtags.ViewTagHolder
import profiling.ContextTask
import profiling.HandlerFactory
import fonts.FontResultCallback
import analytics.DelayedRunner
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.platform.instanceof__2
import androidx.compose.ui.platform.strictfp__2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.class_
import app.database.observer.CloseableGuard
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.catch__2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.QueryListener
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureActivity
import java.util.ArrayDeque
import java.util.Random
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions, chosen by [kind],
 * on [target] with [argument].
 */
class TaskRunner(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Makes exactly one pass through the when per call and keeps no state of its own, so running
     * the same instance twice repeats its action.
     */
    override  fun run() {
        when (kind){
            0 ->{
                val jobService = target as JobInfoSchedulerService
                jobService.jobFinished(argument as JobParameters?, false)
            }
            1 ->{
                val tagHolder = target as ViewTagHolder
                val views = argument as Array<View>
                // A key of -1 turns off that step. Stamping runs before clearing, so if both keys
                // are the same the clear wipes the fresh stamp.
                if (tagHolder.timeTagKey != -1) {
                    for (view in views) {
                        view.setTag(tagHolder.timeTagKey, System.nanoTime())
                    }
                }
                if (tagHolder.clearTagKey != -1) {
                    for (i in views.indices) {
                        views[i].setTag(tagHolder.clearTagKey, null)
                    }
                }
            }
            2 ->{
                val context = argument as Context
                val delayMs = 5000L
                // Both branches post to the main looper; on P and later the handler comes from
                // HandlerFactory.
                val mainHandler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    HandlerFactory.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Random jitter of up to a second on top of the fixed delay.
                val newDelayMs =
                    delayMs + Random().nextInt(Math.max(1000, 1))
                mainHandler.postDelayed(ContextTask(context, 0), newDelayMs)
            }
            3 ->{
                val command = target as Runnable;
                val caughtFutureTask = argument as CloseableGuard
                // close() runs in finally, so the guard is released even when the command throws;
                // the exception still propagates afterwards.
                try {
                    command.run()
                } finally {
                    caughtFutureTask.close()
                }
            }
            4 ->{
                val finalCallback = target as FontResultCallback
                val finalTypeface = argument as Typeface
                finalCallback.onFontRetrieved(finalTypeface)
                return
            }
            5 ->{
                val runner = target as () -> Unit
                val method = argument as Any
                // The runner is invoked outside the lock. If it throws, the flag reset below is
                // skipped and DelayedRunner.scheduled keeps its old value.
                runner()
                // The flag is written while holding the monitor of the argument object, so readers
                // must synchronize on that same object to see the write.
                synchronized(method) {
                    DelayedRunner.scheduled = false
                }
            }
            6 ->{
                val componentActivity = target as ComponentActivity
                val onBackPressedDispatcher = argument as OnBackPressedDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(componentActivity, onBackPressedDispatcher)
            }
            // Same as branch 3 but with the roles swapped: here target is the guard and argument
            // is the runnable.
            7 ->{
                val runnable = argument as Runnable
                val caughtFutureTask = target as CloseableGuard
                try {
                    runnable.run()
                } finally {
                    caughtFutureTask.close()
                }
            }
            8 ->{
                val composeHolder = target as instanceof__2
                // The element type of LongSparseArray is not checked at runtime; only the
                // container type is.
                val viewTree = argument as LongSparseArray<Any>
                strictfp__2.if__3(composeHolder, viewTree)
            }
            9 ->{
                val lifecycleRunnableQueue = target as class_
                val runnable = argument as Runnable
                // ArrayDeque.offer throws NullPointerException for a null runnable. if__3 is
                // called only after the runnable has been queued.
                if (!(lifecycleRunnableQueue.super__3 as ArrayDeque<Runnable>).offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                lifecycleRunnableQueue.if__3()

            }
            10 ->{
                val activity = target as FragmentActivity
                val runnable = argument as Runnable
                ActivityScope.if__3(activity, runnable);
            }
            11 ->{
                val activity = target as Activity
                val runnable = argument as Runnable
                ActivityScope.for__3(activity, runnable)
            }
            12 ->{
                val client = target as FirestoreClient
                val completionSource = argument as TaskCompletionSource<*>
                FirestoreClient.public__3(client,completionSource)
            }
            13 ->{
                val client = target as FirestoreClient
                val user = argument as User
                FirestoreClient.static__3(client,user)

            }
            14 ->{
                val client = target as FirestoreClient
                val queryListener = argument as MutableList<QueryListener>
                // Unlike branches 12 and 13, the listener list is passed first and the client
                // second.
                FirestoreClient.import__3(queryListener,client)

            }
            15 ->{
                val dispatcher = argument as Dispatcher
                val toRun = target as Runnable
                // The runnable comes from target and the dispatcher from argument, the reverse of
                // the order in most other branches.
                Dispatcher.for__3(toRun, dispatcher)
            }
            16 -> {
                val billingWrapper = argument as BillingWrapper
                // This bare cast works as a type check: after it, target is smart-cast to catch__2
                // for the next call.
                target as catch__2
                BillingWrapper.new__3(target, billingWrapper)
            }
            17 -> {
                val invokeWith = target as Function1<PurchasesError, Unit>
                // The error comes straight from argument and is handed to the callback along with
                // invokeWith.
                BillingWrapper.else__3(invokeWith, argument as PurchasesError)
            }
            18 ->{
                ChatPictureActivity.loadPreviewImage(target as String, argument as ImageView)
            }
            else ->{
                // Every kind outside 0..18, negative ones included, ends up here. The !! throws if
                // the reference has not been filled in.
                val holder = target as Ref.ObjectRef<LottieAnimationView>;
                holder.element!!.for__3()
                val container = argument as ViewGroup
                // The container is hidden only after for__3 returns normally.
                container.visibility = View.GONE
            }
        }
    }

}
