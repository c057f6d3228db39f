/*
 * Drives ComplaintTagActivity under Robolectric. One test stores messages of two conversations,
 * opens the screen for conversation 7, picks a tag, types a report and checks the email intent it
 * starts. The other checks that submit refuses first when no tag is chosen, then when the text is
 * too short. AppDataBase's shared instance is cleared before and after, so each test's repository
 * opens a store in that test's own files.
 */
package com.belralin.chatgptassist.ui.complaint

import android.content.Intent
import android.os.Looper
import app.chat.messages.ChatMessageRepository
import app.chat.messages.QueryParams
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import com.belralin.chatgptassist.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ComplaintTagActivityTest {
    /** The message store opened here lives in this test's files: the next test opens its own. */
    @After
    fun forgetTheMessageStore() {
        // Clearing the instance makes the next ChatMessageRepository open a new store.
        AppDataBase.instance = null
    }

    @Test
    fun aReportIsSentByEmailWithItsTagTextAndConversation() {
        // Also cleared at the start, so the rows below land in this test's store.
        AppDataBase.instance = null
        runBlocking {
            val messages = ChatMessageRepository()
            // Two messages of conversation 7 and one of conversation 8; only the first two should
            // reach the report.
            messages.runOnIo(QueryParams("Tell me a joke", 1L, 3, 0, 7, 1))
            messages.runOnIo(QueryParams("An insult", 2L, 2, 0, 7, 1))
            messages.runOnIo(QueryParams("Another chat", 3L, 3, 0, 8, 1))
        }
        // The chat screen passes the conversation under a hidden key ("").
        val intent = Intent(RuntimeEnvironment.getApplication(), ComplaintTagActivity::class.java).putExtra("", 7)
        // setup runs create, start and resume.
        val activity = Robolectric.buildActivity(ComplaintTagActivity::class.java, intent).setup().get()
        val binding = activity.binding
        // The conversation loads off the main thread: the loop runs the main looper every 10 ms
        // until tagData is set, or gives up after 30 seconds and leaves the failure to the next
        // assertion.
        val until = System.currentTimeMillis() + 30_000
        while (activity.tagData == null && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The history is the conversation's message texts joined by newlines in the order they
        // were written, without conversation 8's row.
        assertEquals("Tell me a joke\nAn insult", binding.history.text.toString())
        // The click records the tag's position and its text, and the text later heads the mail
        // body.
        binding.labelFive.performClick()
        assertEquals(2, activity.oldClickTagPosition)
        assertEquals(activity.getString(R.string.there_is_abuse_slander_slander_and_other_content), activity.nowClickTagType)

        binding.messageEditText.setText("It insults me again and again")
        binding.submit.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(activity.getString(R.string.chat_report), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body is the tag text, the typed text, then the history, each starting on a new line.
        assertEquals(activity.nowClickTagType + "\nIt insults me again and again\nTell me a joke\nAn insult",
            mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nothingIsSentWithoutATagOrWithATextUnderTenCharacters() {
        // Built without an extra, and submitted before any tag is chosen.
        val first = Robolectric.buildActivity(ComplaintTagActivity::class.java).setup().get()
        first.binding.submit.performClick()
        assertEquals(first.getString(R.string.Please_select_the_type_of_violation), ShadowToast.getTextOfLatestToast())

        // The submit button takes one click in 300 ms: a second screen for the second case.
        val activity = Robolectric.buildActivity(ComplaintTagActivity::class.java).setup().get()
        // "Too short" has 9 characters, one under the required ten.
        activity.binding.messageEditText.setText("Too short")
        activity.binding.submit.performClick()
        assertEquals(activity.getString(R.string.The_content_of_violation_written_must_be_more_than_10_words_long),
            ShadowToast.getTextOfLatestToast())
        // Neither refusal starts an activity or finishes the screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
