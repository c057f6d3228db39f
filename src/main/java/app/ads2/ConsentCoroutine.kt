package app.ads2

import android.app.Activity
import androidx.lifecycle.default__2
import app.work.WorkRequestBuilder
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbi
import com.google.android.gms.internal.consent_sdk.zzbj
import com.google.android.gms.internal.consent_sdk.zzco
import kotlin.jvm.functions.Function1

// Requests ads directly when the consent state already allows it,
// otherwise hands the ad action to the consent SDK as its callback.
internal class ConsentCoroutine(
    private val activity: Activity,
    private val builder: WorkRequestBuilder,
    private val owner: default__2,
    private val action: Function1<Any?, Any?>,
) {
    fun start() {
        val consentAdAction = ConsentAdAction(builder, owner, action)
        val consentInformation = zza.zza(activity).zzb()

        if (consentInformation.canRequestAds()) {
            consentAdAction.requestAds()
        } else {
            val formLoader = zza.zza(activity).zzc()
            zzco.zza()
            val listener = zzbi(activity, consentAdAction)
            val onFailure = zzbj(consentAdAction)
            formLoader.zzb(listener, onFailure)
        }
    }
}
