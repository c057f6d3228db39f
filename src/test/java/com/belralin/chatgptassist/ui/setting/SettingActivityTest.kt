/*
 * Runs the settings screen on a 360 by 640 dp configuration and checks two rows. The terms row
 * starts the terms activity through the router. The share row starts a chooser wrapping a share
 * intent whose text is the download message followed by the package name, and it records the share
 * time. The after-hook removes the route and resets the share time.
 */
package com.belralin.chatgptassist.ui.setting

import android.content.Intent
import zlc.season.butterfly.ButterflyCore
import com.belralin.chatgptassist.R
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.tap

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SettingActivityTest {
    @After
    fun forgetRoute() {
        ButterflyCore.routes.remove("")
        AppConfig.lastShareTime = 0L
    }

    @Test
    fun onA360By640ScreenTheTermsRowOpensTheTermsAndTheShareRowSharesTheApp() {
        // Route keys are hidden (all ""): the terms route is followed by pointing "" at the terms screen.
        ButterflyCore.routes[""] = TermsActivity::class.java
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

        tap(settings.findViewById(R.id.terms)!!)
        val terms = shadowOf(settings).nextStartedActivity
        assertEquals(TermsActivity::class.java.name, terms.component!!.className)

        // Captured before the tap, so a share time set during the tap is at least this value.
        val before = System.currentTimeMillis()
        tap(settings.findViewById(R.id.share)!!)
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra overload is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The package name is appended directly after the resource text, with no separator.
        assertEquals(settings.getString(R.string.share_friend_click_download) + settings.packageName, share.getStringExtra(""))
        // A user without VIP: the share time is kept.
        assertTrue(AppConfig.lastShareTime >= before)
    }
}
