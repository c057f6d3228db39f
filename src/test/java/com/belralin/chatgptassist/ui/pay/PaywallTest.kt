/*
 * Covers the purchase and reward screens. It tests the VIP screen's subscribe and close actions,
 * the RevenueCat paywall host on a cancel and on a purchase, and the subscription quit dialog. It
 * also tests the token page's rewarded-ad click for a load that fails and for an ad that pays out.
 * VIP and token state live in MyMMKV, so the tests that depend on them set the VIP flag first and
 * compare token counts before and after.
 */
package com.belralin.chatgptassist.ui.pay

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import app.ads2.RewardedAdHolder
import app.ads2.RewardedAdLoader
import app.callback.RewardedAdObserver
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import android.widget.TextView
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.jvm.internal.Ref
import testing.tap

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @Test
    fun vipScreensSubscribeBlockAsksForTheStorePageAndTheCrossCloses() {
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals(
            activity.getString(R.string.Unlimited_conversations),
            activity.findViewById<TextView>(R.id.text_1)!!.text.toString()
        )
        // The store page's address and action are hidden: a store app answers the empty ones.
        val store = Intent("").setData(Uri.parse(""))
        // Registers an activity that resolves this action and data, so an intent matching them has
        // somewhere to resolve when the screen starts it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        tap(activity.findViewById(R.id.view_parent)!!)
        // filterEquals compares action, data, type, class, package and categories but ignores
        // extras, so extras the screen adds do not affect the match.
        assertTrue(store.filterEquals(shadowOf(activity).nextStartedActivity))
        assertFalse(activity.isFinishing)

        tap(activity.findViewById(R.id.finish)!!)
        assertTrue(activity.isFinishing)
        // nextStartedActivity pops the started-intent queue, so null here means the cross only
        // finished the screen and started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun cancelledPaywallLeavesTheUserUnpaid() {
        MyMMKV.setIsVip(false)
        val activity = Robolectric.buildActivity(RevenueCatActivity::class.java).setup().get()
        // Idling lets the paywall host's result run; it finishes without setting VIP.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertFalse(MyMMKV.getIsVip())
    }

    @Test
    fun purchasedPaywallResultFromTestCodeUnlocksVip() {
        MyMMKV.setIsVip(false)
        val activity = Robolectric.buildActivity(RevenueCatActivity::class.java).setup().get()
        // paid is set here, in test code: the stand-in paywall never sells
        PaywallResultCallback(activity).onActivityResult(PaywallResult.Purchased(CustomerInfo()))
        assertTrue(MyMMKV.getIsVip())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun quitDialogShowsTheTrialAndLeaves() {
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val dialog = SubscriptionQuitDialogFragment()
        dialog.show(activity.supportFragmentManager, null)
        // show commits its transaction asynchronously, so the looper must idle before the dialog's
        // binding exists.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding!!
        assertEquals(activity.getString(R.string.free_trial), binding.trialText.text.toString())
        binding.root.findViewById<TextView>(R.id.leave)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Either state is accepted, because dismissal may still be in progress or already complete
        // after the idle.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aRewardedAdThatDoesNotLoadGivesNoTokens() {
        MyMMKV.setIsVip(false)
        // Baseline count, so the checks below compare against it instead of a fixed number.
        val tokens = MyMMKV.nowToken()
        // For a user without VIP the page's own layout stops on a hidden colour (README), so the
        // watch-the-video click runs on the page as the host made it, before its content.
        val page = Robolectric.buildActivity(PayAndAddTokenActivity::class.java).get()
        WatchAdClickListener(Ref.LongRef(), page).onClick(null)
        // The click sets loading state 0 synchronously, before any looper work runs.
        assertEquals(0, page.viewModel.loadingState.value)

        // Idling delivers the failed load: a requestError toast, an unchanged token count and
        // loading state back to 1.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.getString(R.string.requestError), ShadowToast.getTextOfLatestToast())
        assertEquals(tokens, MyMMKV.nowToken())
        // Back to "watch the video".
        assertEquals(1, page.viewModel.loadingState.value)
    }

    @Test
    fun aRewardedAdWatchedToItsRewardAddsThePagesTokens() {
        MyMMKV.setIsVip(false)
        // The last reward was long ago, so the page offers one conversation.
        MyMMKV.rewardedAdTime = 0L
        val tokens = MyMMKV.nowToken()
        val page = Robolectric.buildActivity(PayAndAddTokenActivity::class.java).get()
        // An ad that plays to its reward and closes; only test code has one, no ad network serves one here.
        val ad = object : RewardedAd() {
            var closed: FullScreenContentCallback? = null
            // Captures the callback the code under test sets, so show can fire its dismissal.
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { closed = callback }
            // Fires the reward first and the dismissal second; closed!! throws if show is reached
            // before a full-screen callback was set.
            override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
                listener.onUserEarnedReward(object : RewardItem {
                    override fun getAmount() = 1
                    override fun getType() = ""
                })
                closed!!.onAdDismissedFullScreenContent()
            }
        }
        // Delivers the fake ad straight into the loader chain built on the page; the reward and
        // dismissal run inside this call, so the assertions need no idle.
        RewardedAdLoader(RewardedAdHolder(page, "", RewardedAdObserver(page, 19))).onAdLoaded(ad)

        assertEquals(tokens + 1, MyMMKV.nowToken())
        // One rewarded view is counted.
        assertEquals(1, MyMMKV.rewardedAdGetNumber)
        // "Your number of conversations increased".
        assertEquals(2, page.viewModel.loadingState.value)
    }
}
