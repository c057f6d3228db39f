package app.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.coroutine2.CoroutineJob

/**
 * Lifecycle observer that performs cleanup on destruction.
 *
 * Either unregisters a fragment listener from an activity or cancels a job.
 *
 * @param kind Observer type identifier
 * @param activity Host activity
 * @param disposable Cleanup resource
 */
class LifecycleDestroyObserver(
    /** Observer type identifier. */
    val kind: Int,
    /** Host activity. */
    val activity: Any?,
    /** Cleanup resource. */
    val disposable: Any?
) : DefaultLifecycleObserver {
    /**
     * Handles lifecycle owner destruction with type-specific cleanup.
     *
     * @param owner LifecycleOwner being destroyed
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Kind 0 unregisters the fragment listener and removes this observer; any other kind
        // cancels the job.
        when (kind) {
            /** Activity cleanup observer type. */
            0 -> {
                val t = activity as FragmentActivity
                val a = disposable as FragmentDestroyListener
                t.supportFragmentManager.unregisterFragmentLifecycleCallbacks(a)
                // Removes itself so this cleanup runs once for the registration.
                t.lifecycle.removeObserver(this)
            }
            /** Job cleanup observer type. */
            else -> {
                val disposable = disposable as CoroutineJob

                // Cancels with no cause; this branch leaves the observer registered.
                disposable.cancel(null)
            }
        }
    }
}
