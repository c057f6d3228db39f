/*
 * Builds a TopicsProvider only on API level R or later, and only when Q0.if__2.if__3.if__3()
 * returns 4 or more. It wraps the TopicsManager system service with try__2 and a flag of 1 or 0.
 * getTopicsAsync then runs mTopicsManager.for__3 on the request inside a coroutine on the main
 * dispatcher and passes the resulting Deferred to j6.if__2.new__3.
 */
package app.topics

import V0.else__2
import V0.if__2
import V0.try__2
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import com.google.common.util.concurrent.break__2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TopicsProvider(private val mTopicsManager: else__2) {

    /**
     * A new CoroutineScope is made for each call and is not kept by the provider.
     */
    fun getTopicsAsync(request: if__2): break__2<Any?> = j6.if__2.new__3(CoroutineScope(Dispatchers.Main).async {
        return@async mTopicsManager.for__3(request)
    })

    companion object {
        fun create(context: Context): TopicsProvider? {
            // create returns null here and also for a value below 4, so callers must handle a
            // missing provider.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return null
            }
            // Extension version 5 and above and version 4 get differently configured managers
            val topicsManager =
                when {
                    Q0.if__2.if__3.if__3() >= 5 -> {
                        try__2(
                            context.getSystemService(TopicsManager::class.java),
                            1
                        )
                    }
                    Q0.if__2.if__3.if__3() == 4 -> {
                        try__2(
                            context.getSystemService(TopicsManager::class.java),
                            0
                        )
                    }
                    else -> null
                }
            return topicsManager?.let {
                TopicsProvider(it)
            }
        }
    }
}
