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
}
