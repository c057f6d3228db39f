package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads (not served): told when a full-screen ad shows, fails or closes. */
abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdDismissedFullScreenContent() {}
}
