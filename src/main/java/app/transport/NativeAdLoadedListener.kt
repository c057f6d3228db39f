package app.transport

import android.view.View
import app.ads2.NativeAdHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** A native ad has loaded: the holder keeps it, its view shows it, and the caller's [onLoad] runs. */
class NativeAdLoadedListener(
    private val holder: NativeAdHolder,
    private val adView: View,
    private val onLoad: () -> Unit,
    private val kind: Int,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        holder.nativeAd = ad
        (adView as? NativeAdView)?.let { holder.nativeAdView = it; it.setNativeAd(ad) }
        onLoad()
    }
}
