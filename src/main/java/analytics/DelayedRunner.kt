package analytics

import android.os.Handler
import android.os.Looper

internal object DelayedRunner {
    @Volatile
    var scheduled = false

    val uiHandler = Handler(Looper.getMainLooper())

    /** Posts [getResultAsync] after 1.5 s, only the first time this is called. */
    fun runOnce(
        lock: Any,
        getResultAsync: () -> Unit
    ) {
        synchronized(lock) {
            if (scheduled) return
            scheduled = true
        }
        handler.postDelayed({
            getResultAsync()
        }, 1500)
    }

    val handler: Handler = Handler(Looper.getMainLooper())
}
