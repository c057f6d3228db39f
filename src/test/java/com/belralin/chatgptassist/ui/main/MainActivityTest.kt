/*
 * Checks the main screen's bottom tabs. The screen starts on explore, and each tab click shows
 * exactly one visible fragment and swaps the three tab icons between their clicked and not-clicked
 * drawables. Returning to a tab reuses its fragment instead of adding a new one. The test then
 * waits for the first-join flag to be cleared and reads the rows seeded into the database.
 */
package com.belralin.chatgptassist.ui.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.chat.messages.ChatMessageRepository
import kotlinx.coroutines.runBlocking
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import com.belralin.chatgptassist.ui.chatlist.ChatListFragment
import com.belralin.chatgptassist.ui.explore.ExploreFragment
import com.belralin.chatgptassist.ui.robot.RobotsFragment
import com.belralin.chatgptassist.util.MyMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * single throws if zero or several fragments are visible, so each call also checks that the
     * tabs hide one another.
     */
    private fun MainActivity.shownTab(): Class<*> =
        supportFragmentManager.fragments.single { it.isVisible }.javaClass

    /** The icons the three tabs show: robots, explore, chats. */
    private fun MainActivity.tabIcons() = listOf(R.id.tab_robots, R.id.tab_explore, R.id.tab_chats)
        .map { shadowOf(findViewById<TextView>(it)!!.compoundDrawables[1]).createdFromResId }

    @Test
    fun eachTabClickShowsItsFragmentAndMarksItsIconAndTheFirstJoinIsSpent() {
        // Drops the cached database singleton so this run opens a fresh instance.
        AppDataBase.instance = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ExploreFragment::class.java, main.shownTab())
        // Explore is the middle tab, so only the middle icon is in its clicked state.
        assertEquals(listOf(R.drawable.ic_navitaion_robot_not_click, R.drawable.ic_navition_chat_click, R.drawable.ic_history_notclick), main.tabIcons())

        main.findViewById<View>(R.id.tab_robots)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RobotsFragment::class.java, main.shownTab())
        assertEquals(listOf(R.drawable.ic_navitaion_robot_click, R.drawable.ic_navition_chat_not_click, R.drawable.ic_history_notclick), main.tabIcons())

        main.findViewById<View>(R.id.tab_chats)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChatListFragment::class.java, main.shownTab())
        assertEquals(listOf(R.drawable.ic_navitaion_robot_not_click, R.drawable.ic_navition_chat_not_click, R.drawable.ic_history_click), main.tabIcons())

        main.findViewById<View>(R.id.tab_explore)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ExploreFragment::class.java, main.shownTab())
        // Three fragments after visiting all tabs twice means each tab's fragment was added once
        // and then shown or hidden.
        assertEquals(3, main.supportFragmentManager.fragments.size)

        // The default conversations were stored once, on the first join.
        repeat(200) { if (MyMMKV.firstJoin) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertFalse(MyMMKV.firstJoin)
        // The cat robot's chat: its greeting and its head row.
        assertEquals(2, runBlocking { ChatMessageRepository().queryIntById(7) })
    }
}
