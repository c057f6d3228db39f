/*
 * Starts a rewarded ad load when the watch-ad view is clicked, after the click throttle passes and
 * a named analytics event is logged. It sets the activity's view model loadingState to 0 and wraps
 * the activity, a decoded placement and an observer in a RewardedAdHolder. It then asks the Google
 * Mobile Ads SDK to load into a RewardedAdLoader built around that holder.
 */
package com.belralin.chatgptassist.ui.pay

import android.view.View
import analytics.AnalyticsLogger
import app.ads2.RewardedAdHolder
import app.ads2.RewardedAdLoader
import app.callback.RewardedAdObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import strings.StringDecoder
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class WatchAdClickListener(
    private val lastClickTime: Ref.LongRef,
    private val activity: PayAndAddTokenActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Ignore clicks that come within 300 ms of the previous one
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime.element
        lastClickTime.element = System.currentTimeMillis()
        // Every click updates the timestamp first, so ignored clicks also restart the interval.
        if (elapsed < Constants.INTERVAL_TIME) return

        AnalyticsLogger.logName(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        // Set before any load is requested, so observers see the change even when the holder
        // already has an ad.
        activity.viewModel.loadingState.value = 0

        val placement = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val holder = RewardedAdHolder(activity, placement, RewardedAdObserver(activity, 19))
        // A request is made only when the new holder has no ad. The request uses the holder's
        // activity and placement, and the callback loader wraps the same holder.
        if (holder.ad == null) {
            val adRequest = AdRequest.Builder().build()
            val loader = RewardedAdLoader(holder)
            RewardedAd.load(holder.activity, holder.placement, adRequest, loader)
        }
    }
}
