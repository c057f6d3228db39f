package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads (not served): told whether an ad loaded and when it is clicked. */
abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}

    open fun onAdClicked() {}
}
