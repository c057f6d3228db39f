/*
 * Dispatches on kind to one of three jobs, casting owner, input, data and callback to the types
 * that branch expects. Kind 0 looks up the backend named by a TransportConfig in the runtime's
 * registry, prepares the EventContext there and hands the resulting TransportTask to the runtime's
 * executor. Kind 1 passes all four values to FirestoreClient.class__2. Any other kind binds a
 * NativeAd into the ad view inside a root View, records view and ad on the NativeAdHolder, then
 * invokes the callback.
 */
package app.transport

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads2.NativeAdHolder
import app.transport.backend.TransportBackendImpl
import app.transport.executor.EventExecutor
import app.transport.model.EventContext
import app.transport.model.TransportConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.belralin.chatgptassist.R

// One runnable for three jobs, picked by kind: event scheduling, a Firestore call, native ad binding.
class DispatchRunnable(
    val kind: Int,
    val owner: Any,
    val input: Any?,
    val data: Any?,
    val callback: Any?,
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> (this.owner as TransportRuntime).let { runtime ->
                val eventContext = this.callback as EventContext
                val config = this.input as TransportConfig
                val log = TransportRuntime.logger
                try {
                    val backend = runtime.backendRegistry[config.backendName]
                    // An unregistered backend name is only logged as a warning; no task is
                    // scheduled and nothing reaches the caller.
                    if (backend == null) {
                        val error = IllegalArgumentException("Transport backend '${config.backendName}' is not registered")
                        log.warning(error.message)
                    } else {
                        // The backend must be a TransportBackendImpl and the executor provider an
                        // EventExecutor; a failed cast is caught and logged below.
                        val task = (backend as TransportBackendImpl)
                            .prepare(eventContext)
                            .let { TransportTask(runtime, config, it, 0) }
                        (runtime.executorProvider as EventExecutor).execute(task)
                    }
                } catch (e: Exception) {
                    // Exceptions from the casts, prepare or execute all end here, so scheduling
                    // failures never escape run.
                    log.warning("Error scheduling event ${e.message}")
                }
            }
            // Arguments go in the order owner, Query, List, TaskCompletionSource.
            1 -> FirestoreClient.class__2(
                this.owner as FirestoreClient,
                this.input as Query,
                this.data as List<*>,
                this.callback as TaskCompletionSource<*>,
            )
            else -> {
                val holder = this.owner as NativeAdHolder
                val loadedAd = this.data as NativeAd
                val onAdVisible = this.callback as () -> Unit
                // If the layout lacks this view, the holder receives null and the binding block is
                // skipped.
                val nativeAdView = (this.input as View).findViewById(R.id.native_ad_view) as NativeAdView?
                holder.nativeAdView = nativeAdView
                nativeAdView?.apply {
                    headlineView = findViewById(R.id.title_ad)
                    bodyView = findViewById(R.id.content_ad)
                    callToActionView = findViewById(R.id.ca_ad)
                    iconView = findViewById(R.id.img_ad)
                    // Each asset follows one rule: null hides its view, otherwise it is shown and
                    // filled; the text casts require the view to exist.
                    if (loadedAd.headline == null) {
                        headlineView?.visibility = View.GONE
                    } else {
                        headlineView?.visibility = View.VISIBLE
                        (this.headlineView as TextView).text = loadedAd.headline
                    }
                    if (loadedAd.body == null) {
                        bodyView?.visibility = View.GONE
                    } else {
                        bodyView?.visibility = View.VISIBLE
                        (bodyView as TextView).text = loadedAd.body
                    }
                    if (loadedAd.callToAction == null) {
                        callToActionView?.visibility = View.GONE
                    } else {
                        callToActionView?.visibility = View.VISIBLE
                        (callToActionView as TextView).text = loadedAd.callToAction
                    }
                    // Unlike the text assets, the icon drawable is set before the view is made
                    // visible.
                    if (loadedAd.icon == null) {
                        iconView?.visibility = View.GONE
                    } else {
                        (iconView as ImageView).setImageDrawable(loadedAd.icon?.drawable)
                        iconView?.visibility = View.VISIBLE
                    }
                }
                (this.input as View).findViewById<NativeAdView>(R.id.native_ad_view).visibility = View.VISIBLE
                (holder.nativeAdView)?.setNativeAd(loadedAd)
                // The ad is stored only after setNativeAd, and onAdVisible runs last, once the
                // view is bound and visible.
                holder.adParty = loadedAd
                onAdVisible()
            }
        }
    }
}
