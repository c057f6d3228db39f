package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads (not served): an ad request, holding nothing. */
class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
