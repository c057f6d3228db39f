package com.google.android.gms.ads.nativead

import android.content.Context
import android.widget.FrameLayout

/** Stand-in for Google Mobile Ads' native ad (the SDK is not served): none ever loads. */
abstract class NativeAd {
    abstract fun destroy()

    /** Told when a native ad has loaded. */
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

/** The view a native ad is shown in. */
class NativeAdView(context: Context) : FrameLayout(context) {
    fun setNativeAd(ad: NativeAd) {}

    fun destroy() = removeAllViews()
}
