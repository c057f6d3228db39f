package app.ads2

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.belralin.chatgptassist.util.MyMMKV

class InterstitialAdController(
    private val activity: FragmentActivity,
    val callback: Observer,
    @JvmField val adUnitId: String,
) {
    var ad: InterstitialAd? = null
    var retries = 0

    fun showAd() {
        // No ad loaded (none can load offline): go on as after a closed ad, else the caller's next step never runs.
        if (ad == null) return callback.onClosed()
        ad?.show(activity)
        ad?.setFullScreenContentCallback(
            FullScreenAdCallback(this, 1)
        )
    }

    fun loadAd() {
        if (!MyMMKV.isVip) {
            InterstitialAd.load(
                activity,
                adUnitId,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this, 0),
            )
        }
    }

    companion object {
        /** When an ad of another page last played, in ms. */
        @JvmField
        var otherPageAdPlayTime = 0L
    }
}
