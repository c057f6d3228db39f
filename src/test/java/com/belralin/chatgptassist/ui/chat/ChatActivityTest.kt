package com.belralin.chatgptassist.ui.chat

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.robot.RobotPresets
import chatlog.ChatLogger
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    @Before
    fun freshDatabase() {
        AppDataBase.instance = null
        ChatLogger.enabled = false
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the chat of robot preset [type]: the extras' keys are hidden (""), so one value stands for all. */
    private fun openChat(type: Int) =
        Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("", type)).setup().get()

    private fun shownTexts(activity: ChatActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.chatRecyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.leftText)?.text?.toString() }
    }

    @Test
    fun aPresetChatOpensWithItsGreeting() {
        val activity = openChat(9)
        waitFor { shownTexts(activity).isNotEmpty() }
        assertEquals(RobotPresets.getGreeting(9), shownTexts(activity).first())
    }
}
