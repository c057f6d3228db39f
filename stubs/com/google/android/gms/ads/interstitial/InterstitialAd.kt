package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

/**
 * Stand-in for Google Mobile Ads' interstitial ad (the SDK is not served): no ad network is
 * reachable, so every load ends as not filled and no ad of it is ever loaded.
 */
abstract class InterstitialAd {
    abstract fun show(activity: Activity)

    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback?)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            callback.onAdFailedToLoad(LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
        }
    }
}

/** Stand-in for Google Mobile Ads (not served): told whether an interstitial ad loaded. */
abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}

    open fun onAdFailedToLoad(e: LoadAdError) {}
}
