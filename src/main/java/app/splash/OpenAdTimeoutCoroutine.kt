/*
 * Shows an app-open ad under the AdState lock, waits three seconds, then finishes the activity if
 * it is alive and no ad is loading.
 */
package app.splash

import app.ads2.AdState
import app.ads2.AppOpenAdManager
import com.blankj.utilcode.util.ActivityUtils
import com.belralin.chatgptassist.ui.OpenAdActivity
import kotlinx.coroutines.delay

suspend fun OpenAdActivity.awaitOpenAdTimeout() {
    synchronized(AdState) {
        AppOpenAdManager.showAdIfAvailable(this, this)
    }
    delay(3000)
    if (ActivityUtils.isActivityAlive(this)) {
        val isLoading = synchronized(AdState) { AppOpenAdManager.isLoadingAd }
        if (!isLoading) finish()
    }
}
