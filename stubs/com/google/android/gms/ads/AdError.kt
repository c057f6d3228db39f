package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads (not served): why an ad did not load or show. */
open class AdError(val code: Int, val message: String, val domain: String)

/** Stand-in for Google Mobile Ads (not served): why an ad did not load. */
class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        /** The error every load gets here: no ad network, so no ad to fill the request. */
        const val ERROR_CODE_NO_FILL = 3
    }
}
