/*
 * Shows a rewarded ad as soon as it loads. The ad is stored in the holder, passed to
 * RobPitAi.doCheck, given kind-2 full-screen callbacks and shown with a ShowRewardedTask. If the
 * ad is null or the activity is finishing, HandlerFactory.show gets a string resource instead. A
 * load failure shows the request error string and closes the request through the callback.
 */
package app.ads2

import app.tasks.ShowRewardedTask
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.aich.RobPitAi
import app.util.HandlerFactory
import app.coroutine2.AppContextHolder

class RewardedAdLoader(
    private val state: RewardedAdHolder
) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        state.ad = ad
        RobPitAi.doCheck(state.placement, ad)
        val currentAd = state.ad
        val activity = state.activity
        if (currentAd != null && !activity.isFinishing) {
            // The callback is attached before show so that dismissal events reach the holder.
            currentAd.setFullScreenContentCallback(FullScreenAdCallback(state, 2))
            currentAd.show(activity, ShowRewardedTask(state, 19))
        } else {
            HandlerFactory.show(AppContextHolder.getString(R.string.Advertising_initialization_in_progress))
        }
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        HandlerFactory.show(AppContextHolder.getString(R.string.requestError))
        state.callback.onClosed()
        state.ad = null
    }
}
