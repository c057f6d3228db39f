/*
 * Loads and shows one interstitial ad unit, loading with the application context so no activity is
 * held. loadAd is synchronized and allows one load at a time and at most three attempts in a row;
 * InterstitialLoadCallback resets the count on success. showAd prefers the ad cached under
 * adUnitId and shows only while the weakly held activity is alive.
 */
package app.ads2

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.belralin.chatgptassist.util.MyMMKV
import app.coroutine2.AppContextHolder
import java.lang.ref.WeakReference
import java.util.HashMap

class InterstitialAdManager(
    var callback: Observer,
    @JvmField val adUnitId: String,
) {
    var ad: InterstitialAd? = null
    var retryCount = 0
    var loading = false

    val adCache = HashMap<String, InterstitialAd>()

    fun showAd(activity: WeakReference<Activity>) {
        val cachedAd = adCache[adUnitId]
        if (cachedAd != null) {
            ad = cachedAd
        }

        val interstitialAd = ad
        if (interstitialAd != null) {
            val currentActivity = activity.get()
            if (currentActivity != null) {
                interstitialAd.show(currentActivity)
                // Kind 3 makes a close or show failure clear ad and the cache entry.
                interstitialAd.setFullScreenContentCallback(
                    FullScreenAdCallback(this, 3)
                )
            }
        }
    }

    @Synchronized
    fun loadAd() {
        if (!MyMMKV.isVip) {
            if (!loading && retryCount < 3) {
                loading = true
                // Example: after three failed attempts retryCount is 3, and later calls do nothing
                // until a callback resets it.
                retryCount++
                val adRequest = AdRequest.Builder().build()

                InterstitialAd.load(
                    AppContextHolder.application ?: Utils.getApp(),
                    adUnitId,
                    adRequest,
                    InterstitialLoadCallback(this, 1),
                )
            }
        }
    }

    companion object {
        @JvmField
        var instance: InterstitialAdManager? = null
    }
}
