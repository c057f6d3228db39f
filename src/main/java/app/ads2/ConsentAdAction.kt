/*
 * Runs the ad-requesting action once consent allows it. requestAds reads the consent information
 * from builder.primary. Only when that is present and canRequestAds is true does it launch action
 * once through builder and log an analytics event; otherwise it does nothing.
 */
package app.ads2

import androidx.lifecycle.default__2
import app.consent.FormCallback
import app.work.WorkRequestBuilder
import analytics.AnalyticsLogger
import strings.StringDecoder
import com.google.android.gms.internal.consent_sdk.zzj
import kotlin.jvm.functions.Function1

internal class ConsentAdAction(
    private val builder: WorkRequestBuilder,
    private val owner: default__2,
    private val action: Function1<Any?, Any?>,
) : FormCallback {
    fun requestAds() {
        val consentInformation = builder.primary as zzj?
        if (consentInformation != null && consentInformation.canRequestAds()) {
            builder.launchOnce(owner, action)

            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AnalyticsLogger.logIf(key, value)
        }
    }
}
