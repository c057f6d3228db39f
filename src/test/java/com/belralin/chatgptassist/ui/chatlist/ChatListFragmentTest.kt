package com.belralin.chatgptassist.ui.chatlist

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.chat.messages.ChatMessageRepository
import app.chat.messages.QueryParams
import app.season.butterfly.ButterflyCore
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    /** Runs the main looper while the IO work of the tab lands, until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private val repository by lazy { ChatMessageRepository() }
    private lateinit var host: Host
    private lateinit var fragment: ChatListFragment

    /** Stores two chats, chooses the first in selection mode and opens the delete dialog. */
    private fun chooseTheFirstChatAndAskToDelete(): DialogFragment {
        AppDataBase.instance = null
        runBlocking {
            // One head row (kind 5) a conversation, and a message of the first one.
            repository.runOnIo(QueryParams("Plan a trip", 1_000L, 5, 2, 11, 3))
            repository.runOnIo(QueryParams("a message", 1_500L, 3, 2, 11, 3))
            repository.runOnIo(QueryParams("Tell a story", 2_000L, 5, 2, 12, 7))
        }
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        fragment = ChatListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        host.findViewById<View>(R.id.edit_click)!!.performClick()
        idleUntil { host.findViewById<View>(R.id.delete_click)!!.visibility == View.VISIBLE }
        // The list's query is hidden, so no row shows: emit what a tap on the first chat's row emits.
        fragment.lifecycleScope.launch { fragment.mAdapter!!.eventFlow.emit(11) }
        idleUntil { fragment.mViewModel.chatMap[11] == 1 }

        host.findViewById<View>(R.id.delete_click)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
    }

    @Test
    fun deletesTheChosenChatAndItsMessagesAfterConfirming() {
        val dialog = chooseTheFirstChatAndAskToDelete()
        // Nothing is deleted before the dialog's confirmation.
        assertEquals(2, runBlocking { repository.queryIntById(11) })
        dialog.requireDialog().findViewById<View>(R.id.yes_delete)!!.performClick()

        idleUntil { runBlocking { repository.queryIntById(11) } == 0 }
        assertEquals(1, runBlocking { repository.queryIntById(12) })
        // Selection mode is left.
        idleUntil { !fragment.mViewModel.loadingState.value }
    }

    @Test
    fun decliningKeepsEveryChat() {
        chooseTheFirstChatAndAskToDelete().requireDialog().findViewById<View>(R.id.no_delete)!!.performClick()
        // Give a deletion, if one was wrongly started, the time to land.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(2, runBlocking { repository.queryIntById(11) })
        assertEquals(1, runBlocking { repository.queryIntById(12) })
    }

    @Test
    fun theSendToTypeZeroImageOpensThatChat() {
        ButterflyCore.routes[""] = Target::class.java
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ChatListFragment()).commitNow()
        host.findViewById<View>(R.id.send_msg_to_zero_type)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Target::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
