package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

/** Stand-in for Google Mobile Ads (not served): why an ad failed to load or to show. */
open class AdError(val code: Int, val message: String, val domain: String)

/** Stand-in for Google Mobile Ads (not served): why an ad failed to load. */
class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

/**
 * No ad network can be reached on this host: every load fails as a network error, told on the main
 * thread after the load call returns, as the SDK tells it.
 */
internal fun failLoad(onFailure: (LoadAdError) -> Unit) {
    val error = LoadAdError(2, "Network error: no ad network can be reached", "com.google.android.gms.ads")
    Handler(Looper.getMainLooper()).post { onFailure(error) }
}
