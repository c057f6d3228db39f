package com.belralin.chatgptassist.ui.galberex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.example.handlers.LifeCategory
import zlc.season.butterfly.ButterflyCore
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import com.blankj.utilcode.util.LanguageUtils
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class GetMoreExampleActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Stands where the chat's hidden route leads. */
    class Chat : Activity()

    /** Where the tips loader reads the tips of the app's language (its prefix and suffix are hidden). */
    private val tipsFile = File(app.filesDir, "${LanguageUtils.getAppliedLanguage()?.language}")

    @After
    fun removeTips() {
        tipsFile.delete()
    }

    @Test
    fun theTabsOfTheBranchShowAndTheTipsFileCannotBeReadWithItsKeysHidden() {
        // The tips file as the tips download writes it.
        tipsFile.writeText("""{"items":[{"type":"life","descriptions":[{"title":"Plan a trip","content":"Plan a trip to Rome"}]}]}""")
        // The example screen's extras: its type and branch keys are both hidden (""), so the branch stays.
        val intent = Intent(app, GetMoreExampleActivity::class.java).putExtra("", 1)
        val activity = Robolectric.buildActivity(GetMoreExampleActivity::class.java, intent).setup().get()

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(4, tabs.tabCount)
        assertEquals(app.getString(R.string.example_life_1), tabs.getTabAt(0)!!.text)
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(app.getString(R.string.Theme_Play), activity.binding.titleText.text)

        // The loader finds none of its hidden keys in the file: the screen says the tips failed to load
        // and stays loading, with no tips listed.
        val deadline = System.currentTimeMillis() + 30_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(app.getString(R.string.Failed_to_load_prompt), ShadowToast.getTextOfLatestToast())
        assertEquals(true, ViewModelProvider(activity)[GetMoreExampleViewModel::class.java].loading.value)
        val list = activity.findViewById<RecyclerView>(R.id.tips_rc)!!
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aTipsSendButtonOpensTheChat() {
        ButterflyCore.routes[""] = Chat::class.java
        val intent = Intent(app, GetMoreExampleActivity::class.java).putExtra("", 1)
        val activity = Robolectric.buildActivity(GetMoreExampleActivity::class.java, intent).setup().get()
        // A tip as the loader hands its tips on (the file's keys are hidden).
        ViewModelProvider(activity)[GetMoreExampleViewModel::class.java].pendingExamples.value =
            mapOf(LifeCategory.INSTANCE to listOf(listOf("Plan a trip", "Plan a trip to Rome")))
        val list = activity.findViewById<RecyclerView>(R.id.tips_rc)!!
        waitFor { list.childCount == 1 }

        list.getChildAt(0).findViewById<View>(R.id.send_in_img)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Chat::class.java.name, opened.component!!.className)
        // The extra keys are hidden and fall together: the last, the tip's manual-input mark (1), holds.
        assertEquals(1, opened.extras!!.getInt(""))
    }
}
