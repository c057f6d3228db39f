package trigger

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs an action [seconds] seconds later, if the activity is still there and not finishing.
 */
class DelayTrigger(private val seconds: Int) {
    fun delayAndTrigger(activity: WeakReference<out Activity>, action: () -> Unit, scope: CoroutineScope) {
        scope.launch {
            delay(seconds * 1000L)
            val host = activity.get()
            if (host != null && !host.isFinishing) action()
        }
    }
}
