package com.belralin.chatgptassist.ui.pay

import android.os.Looper
import android.widget.TextView
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @Test
    fun vipScreenShowsItsOfferAndClosesOnTheBackground() {
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals(
            activity.getString(R.string.Unlimited_conversations),
            activity.findViewById<TextView>(R.id.text_1)!!.text.toString()
        )
        activity.findViewById<android.view.View>(R.id.to_play)!!
        activity.window.decorView.findViewById<android.view.View>(android.R.id.content)!!
            .let { (it as android.view.ViewGroup).getChildAt(0).performClick() }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelledPaywallLeavesTheUserUnpaid() {
        MyMMKV.setIsVip(false)
        val activity = Robolectric.buildActivity(RevenueCatActivity::class.java).setup().get()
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
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding!!
        assertEquals(activity.getString(R.string.free_trial), binding.trialText.text.toString())
        binding.root.findViewById<TextView>(R.id.leave)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
