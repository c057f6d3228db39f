package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads (not served): the ad network that served an ad. */
class ResponseInfo(val mediationAdapterClassName: String?)
