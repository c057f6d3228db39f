package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.chat.ChatEventSink
import zlc.season.butterfly.internal.ButterflyFragment

/**
 * Fragment lifecycle callback that watches one Butterfly fragment.
 *
 * When that fragment goes away, the callback is invoked with the scope and this
 * listener unregisters itself.
 *
 * @param frag The Butterfly fragment to monitor
 * @param cancel Callback invoked with the scope when the fragment goes away
 * @param session The scope passed to the callback
 * @param activity The hosting FragmentActivity
 */
class FragmentRemovalListener(
        val frag: ButterflyFragment,
        val cancel: (Any?) -> Unit,
        val session: ChatEventSink,
        val activity: FragmentActivity
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Invokes the callback and unregisters this listener if [f] is the monitored fragment.
     *
     * @param fm FragmentManager managing operations
     * @param f Fragment the event is about
     */
    override fun onFragmentDetached(
        fm: FragmentManager,
        f: Fragment
    ) {
        // Identity comparison: only this exact fragment instance counts, not another one of the
        // same class.
        if (frag === f) {
            cancel.invoke(session)
            // Removes itself after the first match, so cancel runs at most once per registration.
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }
    }
}
