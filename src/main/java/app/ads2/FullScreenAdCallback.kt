/*
 * Routes full-screen ad events to the owner chosen by kind: 0 is the app-open flow on
 * OpenAdActivity, 1 is an InterstitialAdController, 2 is a RewardedAdHolder, and any other value
 * is an InterstitialAdManager. target is cast to match, so a mismatched pair throws
 * ClassCastException. On dismissal or show failure, each branch clears its owner's ad reference so
 * the ad is not shown twice, then notifies the owner or its callback.
 */
package app.ads2

import com.blankj.utilcode.util.ThreadUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.belralin.chatgptassist.ui.OpenAdActivity
import task.ShowAdLaterTask

class FullScreenAdCallback(
    private val target: Any,
    private val kind: Int
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                AppOpenAdManager.appOpenAd = null
                AppOpenAdManager.isLoadingAd = false
                // Both fields are reset before loadAd, so the next load starts from an idle state.
                AppOpenAdManager.loadAd()

                val host = target as OpenAdActivity
                // The activity's flow continues 50 ms later through ShowAdLaterTask with code 3.
                ThreadUtils.runOnUiThreadDelayed(
                    ShowAdLaterTask(host, 3),
                    50
                )
            }

            1 -> {
                val controller = target as InterstitialAdController
                controller.ad = null
                controller.callback.onClosed()
            }

            2 -> {
                val holder = target as RewardedAdHolder
                holder.ad = null

                // shown picks the outcome: true reports a reward result, false means the ad closed
                // without one. It is then reset for the next show.
                if (holder.shown) {
                    holder.callback.onResult(true)
                } else {
                    holder.callback.onClosed()
                }

                holder.shown = false
            }

            else -> {
                val manager = target as InterstitialAdManager
                manager.ad = null
                // Removing the cache entry stops showAd from picking this ad up again.
                manager.adCache.remove(manager.adUnitId)
                manager.callback.onClosed()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                AppOpenAdManager.appOpenAd = null
                val host = target as OpenAdActivity
                host.showAdLaterProcess()
            }

            1 -> {
                val controller = target as InterstitialAdController
                controller.ad = null
                controller.callback.onClosed()
            }

            2 -> {
                val holder = target as RewardedAdHolder
                holder.ad = null
                holder.callback.onClosed()
            }

            else -> {
                val manager = target as InterstitialAdManager
                manager.ad = null
                manager.adCache.remove(manager.adUnitId)
                manager.callback.onClosed()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                // isLoadingAd stays true while the ad is on screen and is cleared again on
                // dismissal.
                AppOpenAdManager.isLoadingAd = true
            }

            1 -> Unit
            2 -> Unit
            else -> Unit
        }
    }
}
