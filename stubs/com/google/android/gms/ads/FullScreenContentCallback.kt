package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads (not served): told when a full-screen ad shows and closes. */
abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdShowedFullScreenContent() {}
}
