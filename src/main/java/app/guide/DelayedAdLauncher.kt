/*
 * Waits 300 ms, then on the main thread shows the activity's ad and marks it as shown, unless the
 * activity is paused.
 */
package app.guide

import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

suspend fun delayedAdLauncher(activity: GuidePagesActivity) {
    delay(300)
    withContext(Dispatchers.Main) {
        if (!activity.acIsPause) {
            activity.adIsShow = true
            activity.ad.showAd( WeakReference(activity))
        }
    }
}
