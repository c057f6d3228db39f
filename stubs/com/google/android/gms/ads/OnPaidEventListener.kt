package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads (not served): told what an ad shown earned. */
fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}
