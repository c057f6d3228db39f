/*
 * Checks the language picker. It lists eight languages; choosing French and confirming stores FR,
 * sets the timeout flag, and after one simulated second applies French and relaunches from the
 * splash screen. Confirming without a new choice only closes the screen. Because applying a
 * language changes the process-wide default locale, the after-hook restores the locale captured
 * when the test instance was created.
 */
package com.belralin.chatgptassist.ui.setting.language

import android.os.LocaleList
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.SplashActivity
import com.belralin.chatgptassist.util.LanguageType
import com.belralin.chatgptassist.util.MyMMKV
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    /**
     * Read when the test instance is built, before any test changes the default locale.
     */
    private val startLocale = Locale.getDefault()

    /** Applying a language sets the process's default locale: give the next tests theirs back. */
    @After
    fun restoreTheDefaultLocale() {
        LocaleList.setDefault(LocaleList(startLocale))
    }

    @Test
    fun aLanguageChosenIsKeptAppliedAndTheAppStartsAgain() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rc_language_list)!!
        assertEquals(8, list.adapter!!.itemCount)
        // Position 1 holds French; the lookup relies on the list having been laid out by the idle
        // above.
        val french = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(activity.getString(R.string.Français), french.findViewById<TextView>(R.id.language_text)!!.text.toString())

        french.performClick()
        // The tap only records the choice in the view model; nothing is stored until confirm.
        assertEquals(LanguageType.FR, activity.mViewModel.selectedLanguage)
        activity.findViewById<TextView>(R.id.isOk)!!.performClick()
        // Confirming stores the choice and flags the change synchronously, before any delayed
        // work.
        assertTrue(activity.changeLanguageIng)
        assertEquals("FR", MyMMKV.getSettingLanguage())
        assertTrue(MyMMKV.settingLanguageTimeOut)

        // The locale change and the relaunch are checked after one simulated second of main-looper
        // time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(Locale.FRENCH, LanguageUtils.getAppliedLanguage())
        // The relaunch is started from the application context, so it is read from the
        // application's shadow rather than the activity's.
        val relaunch = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, relaunch.component!!.className)
    }

    @Test
    fun confirmingTheLanguageAlreadySetOnlyClosesTheScreen() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.isOk)!!.performClick()
        assertTrue(activity.isFinishing)
        // Confirming without choosing a new language writes neither the language nor the timeout
        // flag.
        assertEquals("", MyMMKV.getSettingLanguage())
        assertEquals(false, MyMMKV.settingLanguageTimeOut)
    }
}
