/*
 * Shared state of one rewarded-ad request. shown is read on dismissal to choose between a reward
 * result and a close.
 */
package app.ads2

import com.google.android.gms.ads.rewarded.RewardedAd
import com.belralin.chatgptassist.ui.pay.PayAndAddTokenActivity
import app.ads2.Observer

class RewardedAdHolder(
    val activity: PayAndAddTokenActivity,
    val placement: String,
    val callback: Observer,
) {
    @JvmField
    var ad: RewardedAd? = null

    @JvmField
    var shown: Boolean = false
}
