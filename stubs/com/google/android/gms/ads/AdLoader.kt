package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/** Stand-in for Google Mobile Ads' native-ad loader (the SDK is not served): no ad ever loads. */
class AdLoader private constructor(private val listener: AdListener?) {
    fun loadAd(request: AdRequest) = failLoad { listener?.onAdFailedToLoad(it) }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = this

        fun build() = AdLoader(listener)
    }
}
