/*
 * When the activity is destroyed, sets the chat callback to null, then passes the fragment
 * listener to the fragment manager's r and this observer to the lifecycle's new__3.
 */
package app.fragment

import app.chat.ChatCallback
import app.chat.ChatEventSink
import androidx.fragment.app.FragmentActivity

class ActivityCleanupObserver(
    val stateHolder: ChatEventSink,
    val activity: FragmentActivity,
    val fragmentCallbacks: FragmentRemovalListener
) : androidx.lifecycle.DefaultLifecycleObserver {
    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        (stateHolder as ChatCallback).setCallback(null)
        activity.supportFragmentManager.r(fragmentCallbacks)
        activity.lifecycle.new__3(this)
    }
}
