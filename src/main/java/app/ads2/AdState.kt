package app.ads2

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad's state: the lock its load and show take, and the ad loaded and not shown yet
 * ([AppOpenAdManager.appOpenAd], where its loader puts it).
 * App-open ads are on; whether a user sees them is the callers' VIP check.
 */
object AdState {
    val lock = Any()

    fun isEnabled(): Boolean = true

    fun isAdReady(): Boolean = AppOpenAdManager.appOpenAd != null

    /** Shows the ad loaded, if there is one, and gives it; null when there is none. */
    fun show(activity: Activity): AppOpenAd? {
        val shown = synchronized(lock) { AppOpenAdManager.appOpenAd.also { AppOpenAdManager.appOpenAd = null } } ?: return null
        shown.show(activity)
        return shown
    }
}
