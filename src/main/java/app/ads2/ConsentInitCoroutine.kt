/*
 * Starts the consent check and the ad start-up for one screen. The consent information object is
 * stored on consentManager. That object, the lifecycle owner and adsInitComplete are given to both
 * the success and the failure listener of the update request.
 */
package app.ads2

import android.app.Activity
import androidx.fragment.app.case_
import androidx.lifecycle.default__2
import app.coroutine2.AppContextHolder
import app.factory.FullScreenFactories
import app.transport.NativeAdLoadedListener
import app.work.WorkRequestBuilder
import com.blankj.utilcode.util.Utils
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.ump.ConsentRequestParameters
import com.belralin.chatgptassist.util.download.impl.LazyValueFactory
import java.lang.ref.WeakReference

/** Refreshes the consent information and starts the ads once they may be requested. */
fun ConsentInitCoroutine(
    consentManager: WorkRequestBuilder,
    activityReference: WeakReference<Activity?>,
    lifecycleOwner: default__2,
    adsInitComplete: suspend () -> Unit
) {
    FullScreenFactories.init(LazyValueFactory(7))
    val consentUtils = ConsentRequestParameters.Builder().build()
    consentManager.consentInformation = zza.zza(AppContextHolder.application ?: Utils.getApp()).zzb()
    // If the activity has already been collected, no update is requested, but the check below
    // still runs.
    activityReference.get()?.apply {
        consentManager.consentInformation?.requestConsentInfoUpdate(
            this,
            consentUtils,
            case_(consentManager, this, lifecycleOwner, adsInitComplete),
            NativeAdLoadedListener(consentManager, lifecycleOwner, adsInitComplete)
        )
    }

    // This runs right after the update is requested, not after it finishes. It uses the status
    // stored from earlier sessions, so ads can start at once when consent was already given.
    consentManager.consentInformation?.apply {
        if (canRequestAds()) {
            consentManager.launchOnce(lifecycleOwner, adsInitComplete)
        }
    }
}
