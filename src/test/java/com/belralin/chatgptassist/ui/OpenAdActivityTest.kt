/*
 * Starts OpenAdActivity with and without an app-open ad, and with and without the join-type extra.
 * With no ad and the extra set, it starts the activity mapped in ButterflyCore.routes and
 * finishes. With an ad handed over through AppOpenAdLoader.onAdLoaded, it shows that ad on itself,
 * clears AppOpenAdManager.appOpenAd and still goes on. With no extra and no ad, it only finishes.
 */
package com.belralin.chatgptassist.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.ads2.AppOpenAdLoader
import app.ads2.AppOpenAdManager
import zlc.season.butterfly.ButterflyCore
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenAdActivityTest {
    /** Stands where the screen's hidden route leads. */
    class Next : Activity()

    private fun start(joinType: Int?): OpenAdActivity {
        /**
         * Maps the key the screen navigates by to Next, so the next started activity can be told
         * apart.
         */
        ButterflyCore.routes[""] = Next::class.java
        val intent = Intent(RuntimeEnvironment.getApplication(), OpenAdActivity::class.java)
        // The extra key is hidden (""), as the splash screen would pass it.
        if (joinType != null) intent.putExtra("", joinType)
        val activity = Robolectric.buildActivity(OpenAdActivity::class.java, intent).setup().get()
        /**
         * Idling the main looper runs whatever the activity posted during startup.
         */
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun withoutAnAdTheStartGoesOnToTheNextScreen() {
        val activity = start(1)
        assertEquals(Next::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAdThatStartUpLoadedIsShownOnceAndTheStartGoesOn() {
        var shownOn: Activity? = null
        // Only test code has an ad: no ad network serves one here.
        val ad = object : AppOpenAd() {
            override val responseInfo = ResponseInfo(null)
            override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
            override fun setImmersiveMode(immersive: Boolean) {}
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
            override fun show(activity: Activity) { shownOn = activity }
        }
        // Passing the ad to the loader's success callback is what makes it available when the
        // activity starts next.
        AppOpenAdLoader().onAdLoaded(ad)
        val activity = start(1)
        assertSame(activity, shownOn)
        // After the ad is shown, the manager's ad is null, so the same ad cannot be shown a second
        // time.
        assertNull(AppOpenAdManager.appOpenAd)
        assertEquals(Next::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAnAdAReturnToTheAppOnlyCloses() {
        val activity = start(null)
        // With no join type, nothing is started at all.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
