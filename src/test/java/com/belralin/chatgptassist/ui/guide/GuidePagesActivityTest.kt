/*
 * Drives the onboarding guide under Robolectric. One test checks the pager's three pages and their
 * indicator dots, then follows the join button for a user without VIP: the interstitial load
 * fails, a loading view appears, and the guide finishes and starts the next screen. The other test
 * follows a VIP user, who leaves at once with no ad involved. Both tests register a destination
 * activity on the router first, and the after-hook undoes that route and the VIP flag.
 */
package com.belralin.chatgptassist.ui.guide

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import zlc.season.butterfly.ButterflyCore
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GuidePagesActivityTest {
    /** Stands where the guide's hidden exit route leads (the language setting). */
    class Next : Activity()

    /**
     * Runs after each test so that neither the route registered here nor a VIP flag set to true
     * carries over into the next test.
     */
    @After
    fun reset() {
        ButterflyCore.routes.remove("")
        MyMMKV.setIsVip(false)
    }

    /**
     * Returns the resource id that the ImageView's drawable was inflated from, read through
     * Robolectric's shadow, so the assertions compare resource ids rather than drawable instances;
     * it throws if the view is missing.
     */
    private fun dot(activity: Activity, id: Int) =
        shadowOf((activity.findViewById<ImageView>(id))!!.drawable).createdFromResId

    @Test
    fun thePagesTurnAndWithoutAnAdTheLoadingViewGoesOnToTheLanguageSetting() {
        // Points the route key used by the guide's exit at Next, so the started intent resolves to
        // a class the test can name.
        ButterflyCore.routes[""] = Next::class.java
        val activity = Robolectric.buildActivity(GuidePagesActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.guide_viewpager)!!
        assertEquals(3, pager.adapter!!.itemCount)

        // Jumps straight to the last page, then idles the main looper so the page-change callback
        // runs and redraws the dots.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        // With page index 2 current, the first dot is back to default and the third dot is
        // selected.
        assertEquals(R.drawable.guide_tab_default_dot, dot(activity, R.id.viewpager_tab_1))
        assertEquals(R.drawable.guide_tab_selected_dot, dot(activity, R.id.viewpager_tab_3))

        // The interstitial ad never fills: its load ends as failed before the start is tapped.
        assertEquals(false, activity.interstitialAdLoadState)
        activity.findViewById<View>(R.id.join)!!.performClick()
        // Advances the paused main looper by 500 simulated milliseconds, so the click's posted
        // work runs and the loading view becomes visible.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // The guide gives way to the loading view; a second later it looks at the ad and goes on.
        val loading = activity.findViewById<TextView>(R.id.Loading)!!
        assertTrue(loading.isShown)
        assertEquals(activity.getString(R.string.Loading), loading.text.toString())
        assertEquals(
            activity.getString(R.string.The_following_pages_may_contain_ads),
            activity.findViewById<TextView>(R.id.ad_show_text)!!.text.toString()
        )
        // Polls wall-clock time rather than the looper, capped at 30 seconds; if the deadline
        // passes, the assertion below fails instead of the test hanging.
        val deadline = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Next::class.java.name, next.component!!.className)
        // Reading with a default of 0 makes a missing extra fail the check rather than pass it.
        assertEquals(1, next.getIntExtra("", 0))
        // The CLEAR_TASK bit means the next screen replaces the guide's task instead of stacking
        // on it.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aVipStartGoesOnAtOnceWithNoAdToWaitFor() {
        ButterflyCore.routes[""] = Next::class.java
        MyMMKV.setIsVip(true)
        val activity = Robolectric.buildActivity(GuidePagesActivity::class.java).setup().get()
        // For a VIP user, the finish and the start happen inside the click itself, with no looper
        // idle needed.
        activity.findViewById<View>(R.id.join)!!.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Next::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A null load state shows that no interstitial load was ever started.
        assertEquals(null, activity.interstitialAdLoadState)
    }
}
