package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads (not served): a request for an ad; it asks for nothing more. */
class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
