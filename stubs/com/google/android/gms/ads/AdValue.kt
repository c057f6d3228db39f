package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads (not served): what an ad earned, in micros of a currency. */
class AdValue(val valueMicros: Long, val currencyCode: String)
