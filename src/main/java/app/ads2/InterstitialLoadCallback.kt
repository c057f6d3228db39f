/*
 * Finishes an interstitial load for either owner: variant 0 targets an InterstitialAdController,
 * and any other value targets an InterstitialAdManager. On success, it stores the ad, passes it to
 * RobPitAi.doCheck and reports true. On failure, it clears the ad and retries, reporting false
 * only once the retries are used up.
 */
package app.ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.belralin.chatgptassist.aich.RobPitAi

class InterstitialLoadCallback(
    private val target: Any,
    private val variant: Int
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        when (variant) {
            0 -> {
                val controller = target as InterstitialAdController
                controller.ad = ad
                RobPitAi.doCheck(controller.adUnitId, ad)
                controller.callback.onResult(true)
            }

            else -> {
                val manager = target as InterstitialAdManager
                // loading is cleared first so later loadAd calls are not blocked.
                manager.loading = false
                manager.retryCount = 0

                val loadedAd = ad
                manager.ad = loadedAd

                val unitId = manager.adUnitId
                RobPitAi.doCheck(unitId, loadedAd)
                // Caching under the unit id lets showAd find this ad again by adUnitId.
                manager.adCache[unitId] = loadedAd

                manager.callback.onResult(true)
            }
        }
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        when (variant) {
            0 -> {
                val controller = target as InterstitialAdController
                controller.ad = null

                // retries counts extra attempts and is never reset here. Example: values 0 to 2
                // each trigger a reload, so four loads run before false is reported.
                if (controller.retries < 3) {
                    controller.retries++
                    controller.loadAd()
                } else {
                    controller.callback.onResult(false)
                }
            }

            else -> {
                val manager = target as InterstitialAdManager
                manager.ad = null
                manager.loading = false

                // loadAd has already incremented retryCount, so only three loads run. After the
                // third failure the count is 3, so it is reset to 0 and false is reported.
                if (manager.retryCount < 3) {
                    manager.loadAd()
                } else {
                    manager.retryCount = 0
                    manager.callback.onResult(false)
                }
            }
        }
    }
}
