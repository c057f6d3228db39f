package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

/** Stand-in for Google Mobile Ads (not served): told when the user has watched a rewarded ad to its reward. */
fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
