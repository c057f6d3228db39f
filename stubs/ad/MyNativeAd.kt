// Stand-in for the app's native ad (its Google Mobile Ads wrapper): no ad network is served or
// reachable on this host, so no ad view is ever added to the container.
package ad

import android.app.Activity
import android.widget.FrameLayout

class MyNativeAd(val activity: Activity, val container: FrameLayout, val placement: String) {
    fun loadNativeAd(onLoaded: () -> Unit) {}

    fun hasAdView() = false

    fun destroyAds() = container.removeAllViews()
}
