/*
 * Starts SplashActivity under different stored flags and checks when it moves on to the routed
 * screen. On a first join it shows the progress bar and opens the next screen after about a
 * second, in a new, cleared task. A returning user has no progress bar and is sent on both at
 * about a second and again at the later timeout. With the language-change flag set, it moves on
 * without waiting and clears the flag. The route is registered before each test, and firstJoin is
 * left at its stored value unless a test sets it.
 */
package com.belralin.chatgptassist.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import zlc.season.butterfly.ButterflyCore
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.util.MyMMKV
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /** Stands where the splash's hidden route leads. */
    class Target : Activity()

    @Before
    fun routeHiddenKeyToTarget() {
        // The splash's route keys are hidden (they decode to ""): point that key at a test screen.
        ButterflyCore.routes[""] = Target::class.java
    }

    private fun startSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun firstJoinShowsProgressThenOpensNextScreenAfterASecond() {
        val splash = startSplash()
        assertEquals("Chat", splash.findViewById<TextView>(R.id.chatbot_chat_splash)!!.text.toString())
        assertEquals("Bot", splash.findViewById<TextView>(R.id.chatbot_bot_splash)!!.text.toString())
        assertEquals(View.VISIBLE, splash.findViewById<ProgressBar>(R.id.pbSplash)!!.visibility)
        assertNull(nextStarted(splash))

        // Moves the looper clock 1.1 s forward, past the one-second delay. Before that, nothing
        // was started.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        val next = nextStarted(splash)
        assertNotNull(next)
        assertEquals(Target::class.java.name, next!!.component!!.className)
        // Masking with both flags checks that both are set, whatever other flags the intent has.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @Test
    fun returningUserOpensNextScreenWithoutProgressAndAgainAtTheTimeout() {
        MyMMKV.firstJoin = false
        val splash = startSplash()
        assertEquals(View.INVISIBLE, splash.findViewById<ProgressBar>(R.id.pbSplash)!!.visibility)
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        assertNotNull(nextStarted(splash))
        // nextStartedActivity takes each start off the queue, so null here means only one start
        // has happened so far.
        assertNull(nextStarted(splash))
        // 6 s more brings the clock to 7.1 s, which is past the timeout that starts the next
        // screen again.
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS)
        assertNotNull(nextStarted(splash))
    }

    @Test
    fun languageChangeOpensNextScreenAtOnceAndClearsTheFlag() {
        MyMMKV.firstJoin = false
        MyMMKV.settingLanguageTimeOut = true
        val splash = startSplash()
        // An idle with no time added is enough, so this path does not wait on a delay.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(nextStarted(splash))
        assertEquals(false, MyMMKV.settingLanguageTimeOut)
    }
}
