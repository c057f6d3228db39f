package com.belralin.chatgptassist.ui.chatlist

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.chat.messages.ChatMessageRepository
import app.chat.messages.QueryParams
import app.chatlist.ChatListFilterFlow
import androidx.recyclerview.widget.RecyclerView
import zlc.season.butterfly.ButterflyCore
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

    /**
     * Stores two chats and shows the tab with their rows, then, as a user does: the edit button, the first
     * chat's row (chosen), the delete button, which opens the delete dialog.
     */
    private fun chooseTheFirstChatAndAskToDelete(): DialogFragment {
        AppDataBase.instance = null
        // One head row (kind 5) a conversation, and a message of the first one.
        val heads = listOf(QueryParams("Plan a trip", 1_000L, 5, 2, 11, 3), QueryParams("Tell a story", 2_000L, 5, 2, 12, 7))
        runBlocking {
            repository.runOnIo(heads[0])
            repository.runOnIo(QueryParams("a message", 1_500L, 3, 2, 11, 3))
            repository.runOnIo(heads[1])
        }
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        fragment = ChatListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The list's query is hidden and fails: its rows go on where the query's would, into the list's filter.
        fragment.lifecycleScope.launch { ChatListFilterFlow(fragment.mViewModel).run(heads) }
        val edit = host.findViewById<View>(R.id.edit_click)!!
        idleUntil { edit.visibility == View.VISIBLE }

        edit.performClick()
        val delete = host.findViewById<View>(R.id.delete_click)!!
        idleUntil { delete.visibility == View.VISIBLE }
        val list = host.findViewById<RecyclerView>(R.id.type_list)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).findViewById<View>(R.id.talkListCardView)!!.performClick()
        idleUntil { fragment.mViewModel.chatMap[11] == 1 }

        delete.performClick()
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
    fun recreatingTheListViewAddsNoSelectionOrListCollectors() {
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        fragment = ChatListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val flows = fragment.mViewModel.run { listOf(loadingState, eventFlow) }
        val before = flows.map { it.subscriptionCount.value }
        host.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        host.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, flows.map { it.subscriptionCount.value })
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
