package com.google.android.gms.ads

import android.content.Context

/** Stand-in for Google Mobile Ads (not served): there is no ad network to start. */
object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {}
}
