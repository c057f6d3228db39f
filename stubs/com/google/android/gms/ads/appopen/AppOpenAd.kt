package com.google.android.gms.ads.appopen

import android.app.Activity
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

/** Stand-in for Google Mobile Ads' app-open ad (the SDK is not served): no ad of it is ever loaded. */
abstract class AppOpenAd {
    abstract val responseInfo: ResponseInfo

    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)

    abstract fun show(activity: Activity)
}
