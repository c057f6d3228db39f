package com.google.android.gms.ads.rewarded

/** Stand-in for Google Mobile Ads' rewarded ad (the SDK is not served): none is ever loaded. */
abstract class RewardedAd
