package com.belralin.chatgptassist.ui

import analytics.AnalyticsLogger
import android.app.Activity
import app.ads2.AdState
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

/** The app-open ad as start-up left it: [AdState.show] puts it up when one was loaded. */
suspend fun openAd(): AdState = AdState

/** Logs what an app-open ad shown earned, and the network that served it. */
fun adPaidReport(activity: Activity, responseInfo: ResponseInfo?, adValue: AdValue) {
    AnalyticsLogger.logLimit(adValue.valueMicros, responseInfo?.mediationAdapterClassName ?: adValue.currencyCode)
}
