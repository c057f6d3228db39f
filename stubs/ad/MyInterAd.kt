// Stand-in for the app's interstitial ad (its Google Mobile Ads wrapper): no ad network is served
// or reachable on this host, so no ad ever loads and showAd() shows nothing.
package ad

import android.app.Activity

class MyInterAd(val activity: Activity, val onAdClosed: () -> Unit, val placement: String) {
    fun loadAd() {}

    fun showAd() {}

    companion object {
        /** When an ad of another page last played, in ms. */
        var otherPageAdPlayTime = 0L
    }
}
