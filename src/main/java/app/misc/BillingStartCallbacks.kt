package app.misc

import analytics.AnalyticsLogger
import app.startup.ConfigLoadTask
import callback.SuccessCallback
import com.belralin.chatgptassist.MyApplication
import com.belralin.chatgptassist.util.RequestStart
import kotlinx.coroutines.launch
import strings.StringDecoder

/**
 * The start's part of [DelegatingCallbacks] (its kind 27), which stays out of the build: once the
 * billing client is connected the purchases are loaded; either outcome is reported.
 */
class BillingStartCallbacks(private val application: MyApplication) : SuccessCallback {
    override fun onSuccess() {
        application.appScope.launch { ConfigLoadTask() }
        AnalyticsLogger.logRequestStart(RequestStart.SUCCESS, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onFailed() {
        AnalyticsLogger.logRequestStart(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
