package com.belralin.chatgptassist.ui.chatlist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.messages.ChatMessageRepository
import app.chat.messages.QueryParams
import app.season.butterfly.ButterflyCore
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatListFragmentTest {
    /** Hosts the chat list tab. */
    class Host : FragmentActivity()

    /** Stands where the chat's hidden route leads. */
    class Target : Activity()

    private lateinit var host: Host
    private val repository by lazy { ChatMessageRepository() }

    @Before
    fun storeTwoChatsAndOpenTheList() {
        AppDataBase.instance = null
        ButterflyCore.routes[""] = Target::class.java
        runBlocking {
            // One head row (kind 5) a conversation, and a message of the first one.
            repository.runOnIo(QueryParams("Plan a trip", 1_000L, 5, 2, 11, 3))
            repository.runOnIo(QueryParams("a message", 1_500L, 3, 2, 11, 3))
            repository.runOnIo(QueryParams("Tell a story", 2_000L, 5, 2, 12, 7))
        }
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ChatListFragment()).commitNow()
        idleUntil { titles() == listOf("Tell a story", "Plan a trip") }
    }

    /** Runs the main looper while the IO work of the tab lands, until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun list() = host.findViewById<RecyclerView>(R.id.type_list)!!

    private fun titles(): List<String> {
        list().measure(0, 0)
        list().layout(0, 0, 1080, 4000)
        return (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.text_content)!!.text.toString() }
    }

    private fun row(index: Int) = list().getChildAt(index).findViewById<View>(R.id.talkListCardView)!!

    private fun selectedIcon(index: Int) = list().getChildAt(index).findViewById<ImageView>(R.id.click_by_talk_list)!!
        .drawable?.let { shadowOf(it).createdFromResId }

    @Test
    fun showsTheStoredChatsNewestFirstAndOpensOne() {
        row(1).performClick()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(Target::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletesTheChosenChatAndItsMessagesAfterConfirming() {
        host.findViewById<View>(R.id.edit_click)!!.performClick()
        idleUntil { host.findViewById<View>(R.id.delete_click)!!.visibility == View.VISIBLE }
        row(1).performClick()
        idleUntil { selectedIcon(1) == R.drawable.vip_green_ok }
        // Nothing is deleted before the dialog's confirmation.
        host.findViewById<View>(R.id.delete_click)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, runBlocking { repository.queryIntById(11) })
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireDialog().findViewById<View>(R.id.yes_delete)!!.performClick()

        idleUntil { titles() == listOf("Tell a story") }
        assertEquals(0, runBlocking { repository.queryIntById(11) })
        assertEquals(1, runBlocking { repository.queryIntById(12) })
    }
}
