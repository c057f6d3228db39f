package app.tasks

import app.ads2.RewardedAdHolder
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/** Marks the rewarded ad as watched to its reward; the holder's callback credits it when the ad closes. */
class ShowRewardedTask(private val holder: RewardedAdHolder, private val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        holder.shown = true
    }
}
