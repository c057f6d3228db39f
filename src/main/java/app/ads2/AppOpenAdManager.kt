/*
 * Keeps one app open ad and shows it while it is fresh. loadAd hands the SDK a new
 * AppOpenAdLoader. showAdIfAvailable reads appOpenAd, isLoadingAd and loadTimeMillis, which code
 * outside this object must set, and either shows the ad or tells the holder to continue and starts
 * a new load.
 */
package app.ads2

import android.app.Activity
import app.coroutine2.AppContextHolder
import strings.StringDecoder
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.belralin.chatgptassist.ui.OpenAdActivity
import com.belralin.chatgptassist.util.MyMMKV
import java.util.Date

/** Loads app open ads and shows them when one is available. */
object AppOpenAdManager {

    val adUnitId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAdLoader? = null
    var isLoadingAd = false
    var loadTimeMillis: Long = 0

    /** Check if ad exists and is recent enough to be shown. */
    fun isAdAvailable(): Boolean {
        val dateDifference: Long = Date().time - loadTimeMillis
        val numMilliSecondsPerHour: Long = 3600000
        // The ad is usable for under four hours: 4 × 3,600,000 = 14,400,000 ms, so an ad loaded
        // 14,400,001 ms ago is refused. While appOpenAd is null, the result is false whatever
        // loadTimeMillis holds.
        return appOpenAd != null && dateDifference < numMilliSecondsPerHour * 4
    }

    fun loadAd() {
        // Do not load an ad while an unused one is still available.
        if (isAdAvailable()) {
            return
        }
        loadCallback = AppOpenAdLoader()
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            AppContextHolder.application ?: Utils.getApp(),
            adUnitId,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!
        )
    }

    fun showAdIfAvailable(activity: Activity, holder: OpenAdActivity) {
        if (activity.isFinishing) return
        // While a load is running, the stored ad is never shown, even if it is fresh.
        if (!isLoadingAd && isAdAvailable()) {
            appOpenAd?.apply {
                setImmersiveMode(true)
                setFullScreenContentCallback(FullScreenAdCallback(holder, 0))
                show(activity)
            }
            // The show time is saved so that other ad types can read it.
            MyMMKV.setInterstitialAdAndNativeAdTimeControl(System.currentTimeMillis())
        } else {
            holder.showAdLaterProcess()
            loadAd()
        }
    }
}
