/*
 * Packs a deferred call into a Runnable with three untyped slots and an integer selector. run()
 * switches on taskType, casts target, firstArg and secondArg to the types that branch expects, and
 * hands them to one static helper or a short inline job. The creator must pair each taskType with
 * arguments of the matching types, since a mismatch fails with ClassCastException only when the
 * task runs. Branch 0 wires an executor into a data loader, and branch 1 loads a picture file into
 * a view holder. The other branches forward their arguments to the named helper unchanged.
 */
package task

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import app.proto.ViewUtils2
import chat.adapter.PictureViewHolder
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1fSDK
import com.appsflyer.internal.AFi1eSDK
import com.appsflyer.internal.AFj1sSDK
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback
import com.squareup.picasso.Picasso
import com.belralin.chatgptassist.R
import config.AppConfig
import config.AppStorage
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function1

public class TaskRunnable(val target: Any?, val firstArg: Any?, val secondArg: Any?, val taskType: Int) : Runnable {
    override fun run() {
        // Values 0 to 12 have their own branches; any other value, negative ones included, falls
        // to the last branch.
        when (taskType) {
            0 -> {
                val initializer = target as PredicateLambda
                val storage = firstArg as AppStorage
                val st = secondArg as ThreadPoolExecutor

                try {
                    // A null provider throws inside the try, so it takes the same error path as a
                    // failing load.
                    val provider = AppConfig.resolveProvider(initializer.request)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val loader = provider.handler as ExecutorDataLoader
                    // The handler is cast to ExecutorDataLoader here and to DataLoader below, so
                    // one object must implement both. The executor is assigned under loader.lock,
                    // so code synchronized on that lock sees it set as a whole.
                    synchronized(loader.lock) {
                        loader.executor = st
                    }
                    (provider.handler as DataLoader).load(LoadCallback(storage, st))
                } catch (e: Throwable) {
                    // Any Throwable, including the missing-provider exception, is reported to
                    // storage. The executor is then shut down, so it takes no new tasks once the
                    // load has failed.
                    storage.reportError(e)
                    st.shutdown()
                }
            }
            1 -> {
                val view = target as ImageView
                val file = firstArg as File
                val pictureViewHolder = secondArg as PictureViewHolder
                // Rounds the corners of target with an 8dp radius, while the picture is loaded
                // into the holder's own imageView.
                ViewUtils2.roundCorner(ConvertUtils.dp2px(8f), view)
                val requestCreator = Picasso.get().load(file)
                requestCreator.new__3 = true
                // centerCrop fills the view and crops the overflow; if the file cannot be decoded,
                // ic_error_def is shown instead.
                requestCreator.centerCrop().error(R.drawable.ic_error_def)
                    .into(pictureViewHolder.binding.imageView)
            }
            2 -> {
                val sdk = target as AFb1rSDK
                val context = firstArg as Context
                val intent = secondArg as Intent
                // Branches 2 to 4 forward their arguments, with the target first, to static
                // helpers on the target's own class.
                AFb1rSDK.case__2(sdk, context, intent)
            }
            3 -> {
                val sdk = target as AFd1fSDK
                val th = firstArg as Throwable
                val str = secondArg as String
                AFd1fSDK.for__3(sdk, th, str)
            }
            4 -> {
                val sdk = target as AFj1sSDK
                val work = firstArg as AFi1eSDK
                // Branches 4, 5, 10 and 11 cast one slot to a nullable type, so null is accepted
                // there.
                val callable = secondArg as Runnable?
                AFj1sSDK.for__3(sdk, work, callable)
            }
            5 -> {
                // firstArg is passed on uncast, so any object, or null, is accepted as the events
                // value.
                val events = firstArg
                val listener = secondArg as FirebaseFirestoreException?
                val eventListener = target as AsyncEventListener
                AsyncEventListener.if__3(eventListener, events, listener)
            }
            6 -> {
                val reader = firstArg as BundleReader
                val loadBundleTasks = secondArg as LoadBundleTask
                val client = target as FirestoreClient
                // Branches 6 to 8 pass the client first, then firstArg, then secondArg. This holds
                // even where firstArg is read after secondArg.
                FirestoreClient.new__3(client, reader, loadBundleTasks)
            }
            7 -> {
                val executors = secondArg as TaskCompletionSource<*>
                val extraDatas = firstArg as MutableList<Any?>
                val firestoreClient = target as FirestoreClient
                FirestoreClient.case__2(firestoreClient, extraDatas, executors)
            }
            8 -> {
                val executors2 = secondArg as TaskCompletionSource<*>
                val columnName = firstArg as String
                val firestoreClient2 = target as FirestoreClient
                FirestoreClient.break__3(firestoreClient2, columnName, executors2)
            }
            9 -> {
                val task = target as Runnable
                val throwableArray = firstArg as Array<Throwable?>
                val semaphore = secondArg as Semaphore
                // AsyncQueue gets the runnable, the throwable array and the semaphore in that
                // order.
                AsyncQueue.for__3(task, throwableArray, semaphore)
            }
            10 -> {
                val tasks = secondArg as TaskCompletionSource<*>
                val executore = firstArg as Executor
                val callable2 = target as Callable<*>?
                AsyncQueue.new__3(callable2, executore, tasks)
            }
            11 -> {
                val key = firstArg as String
                val container = secondArg as ConfigContainer?
                val biConsumer = target as BiConsumer<*, *>
                // The key and the possibly null container are forwarded to
                // ConfigGetParameterHandler together with the consumer.
                ConfigGetParameterHandler.if__3(biConsumer, key, container)
            }
            12 -> {
                val configureValue = firstArg as AtomicBoolean
                val callback = secondArg as Callback<*>
                val billingClient = target as com.android.billingclient.api.for__2
                // The AtomicBoolean and the callback are forwarded to the helper along with the
                // cast billing client.
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.for__3(billingClient, configureValue, callback)
            }
            else -> {
                // Reached for every taskType not listed above, so a wrong selector is likely to
                // fail on the Application cast.
                val application = firstArg as Application
                val identifiersResultFunction2 = secondArg as Function1<*, *>
                val fetcher = target as GoogleDeviceIdentifiersFetcher
                GoogleDeviceIdentifiersFetcher.if__3(fetcher, application, identifiersResultFunction2)
            }
        }
    }
}
