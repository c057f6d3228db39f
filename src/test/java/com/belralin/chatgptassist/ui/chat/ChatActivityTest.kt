/*
 * Drives ChatActivity under Robolectric against a new database and checks its chat flows. Each
 * test opens a chat by robot preset, waits on its bubbles and reads the stored rows through
 * ChatMessageRepository. A real request cannot be sent from here, so answer() feeds pieces from a
 * Channel through ChatStreamCollector, and streamUntil moves the main looper's clock along while
 * waiting. The tests cover the greeting, the error row, reopened history, the no-tokens case, the
 * model tabs, streaming and stopping, and the rating dialog that follows an answer. The token
 * count, the VIP flag and the paywall route are shared state, so they are put back after each
 * test.
 */
package com.belralin.chatgptassist.ui.chat

import android.app.Activity
import android.content.Intent
import zlc.season.butterfly.ButterflyCore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.paging.PagingSource
import app.chat.messages.ChatMessageRepository
import app.chat.messages.QueryParams
import com.belralin.chatgptassist.util.MyMMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import app.robot.RobotPresets
import chatlog.ChatLogger
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import android.view.MotionEvent
import app.rating.GoogleScoreDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor
import androidx.lifecycle.viewModelScope
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionChunk
import com.belralin.chatgptassist.retrofit.dataClass.ChatDelta
import com.belralin.chatgptassist.retrofit.dataClass.Choice
import com.belralin.chatgptassist.retrofit.dataClass.FinishReason
import com.belralin.chatgptassist.retrofit.help.ChatStopException
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    @Before
    fun freshDatabase() {
        // A new database per test keeps the rows of one test out of the next. ChatLogger is turned
        // off.
        AppDataBase.instance = null
        ChatLogger.enabled = false
    }

    /** Stands where the paywall's hidden route leads. */
    class Paywall : Activity()

    @After
    fun settingsBack() {
        /**
         * In the used-up test, updateToken(nowToken()) leaves a count of 0, so the argument is
         * taken off the count. Passing nowToken() - FREE_TOKENS returns it to FREE_TOKENS: with 3
         * left and 5 free, the call is updateToken(-2) and the count goes back to 5.
         */
        MyMMKV.updateToken(MyMMKV.nowToken() - MyMMKV.FREE_TOKENS)
        MyMMKV.isVip = false
        ButterflyCore.routes.remove("")
    }

    private fun rowsOf(chatId: Int) = runBlocking {
        val page = ChatMessageRepository().createQuery(chatId).load(PagingSource.LoadParams.Refresh(null, 60, false))
        (page as PagingSource.LoadResult.Page).data
    }


    /** Opens the chat of robot preset [type]: the extras' keys are hidden (""), so one value stands for all. */
    private fun openChat(type: Int) =
        Robolectric.buildActivity(ChatActivity::class.java, Intent().putExtra("", type)).setup().get()

    /** The texts of the list's bubbles: assistant, user and error rows. */
    private fun shownTexts(activity: ChatActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.chatRecyclerView)!!
        // The list only creates child views once it is measured and laid out. The 20,000 px height
        // leaves room for every bubble these tests make.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull { i ->
            val item = list.getChildAt(i)
            // The first of these three views that the item has gives its text. Items with none of
            // them are dropped by mapNotNull.
            listOf(R.id.leftText, R.id.therightTextView, R.id.btn_retry)
                .firstNotNullOfOrNull { item.findViewById<TextView>(it)?.text?.toString() }
        }
    }

    private fun send(activity: ChatActivity, text: String) {
        activity.findViewById<EditText>(R.id.messageEditText)!!.setText(text)
        activity.findViewById<View>(R.id.sendButton)!!.performClick()
    }

    @Test
    fun aPresetChatOpensWithItsGreeting() {
        val activity = openChat(9)
        waitFor { shownTexts(activity).isNotEmpty() }
        // The greeting is the first bubble of a new preset chat.
        assertEquals(RobotPresets.getGreeting(9), shownTexts(activity).first())
    }

    @Test
    fun aSentMessageIsStoredAndShownWithTheErrorThatEndsItsRequest() {
        val activity = openChat(7)
        waitFor { shownTexts(activity).isNotEmpty() }
        send(activity, "How are you?")
        // Sending clears the input field.
        assertEquals("", activity.findViewById<EditText>(R.id.messageEditText)!!.text.toString())

        // The request's media type is hidden, so it can't be sent: the code's "service unavailable" path.
        waitFor { activity.chatViewModel.pendingState.value == 4 }
        val unavailable = activity.getString(R.string.ServiceUnavailable)
        assertEquals(unavailable, ShadowToast.getTextOfLatestToast())
        // The question and the error text appear as the last two bubbles.
        waitFor { shownTexts(activity).takeLast(2) == listOf("How are you?", unavailable) }
        // The loading view is hidden again once the request ends in an error.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.Loading)!!.visibility)
        // Stored: the question as the user's row, the answer row as an error.
        assertEquals(listOf(1 to "How are you?", 3 to unavailable), rowsOf(7).takeLast(2).map { it.limit to it.key })
    }

    @Test
    fun aReopenedChatShowsItsHistory() {
        runBlocking {
            val repository = ChatMessageRepository()
            repository.runOnIo(QueryParams("What is a cat?", 1L, 1, 0, 7, 7, 0, 200))
            repository.runOnIo(QueryParams("A small animal.", 2L, 2, 0, 7, 7, 0, 200))
        }
        val activity = openChat(7)
        // The two stored rows are the only bubbles, so no greeting is added to a chat that already
        // has history.
        waitFor { shownTexts(activity).size == 2 }
        assertEquals(listOf("What is a cat?", "A small animal."), shownTexts(activity))
    }

    @Test
    fun withTheFreeMessagesUsedUpAMessageIsKeptButNotAnswered() {
        // Taking off the whole current count leaves no free messages.
        MyMMKV.updateToken(MyMMKV.nowToken())
        val activity = openChat(7)
        waitFor { shownTexts(activity).isNotEmpty() }
        assertEquals("0", activity.findViewById<TextView>(R.id.tokenNumber)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_layout_vip_remind)!!.visibility)

        send(activity, "One more?")
        // The message still shows and is stored, even though nothing is sent.
        waitFor { shownTexts(activity).last() == "One more?" }
        shadowOf(Looper.getMainLooper()).idle()
        // A pending state of 0 after idling means no request began.
        assertEquals(0, activity.chatViewModel.pendingState.value)
        assertEquals(2, rowsOf(7).last().offset)
    }

    @Test
    fun theSecondModelIsPickedByVipUsersOnlyAndTheFirstOpenExplainsTheModels() {
        ButterflyCore.routes[""] = Paywall::class.java
        val activity = openChat(7)
        shadowOf(Looper.getMainLooper()).idle()
        // The first open shows ModelDialogFragment and clears the flag, so the dialog is not shown
        // on later opens.
        assertTrue(activity.supportFragmentManager.fragments.any { it is ModelDialogFragment })
        assertFalse(MyMMKV.isFirstShowModelDialog())
        val secondTab = activity.findViewById<View>(R.id.model_tab_second)!!

        // Without VIP the second model's tab opens the paywall and the model stays.
        secondTab.performClick()
        assertEquals(Paywall::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The model index stays at the first model while VIP is false.
        assertEquals(0, activity.chatViewModel.getModelIndexState().value)

        MyMMKV.isVip = true
        // Waits 350 ms of real time before the second tap on the same tab.
        Thread.sleep(350)
        secondTab.performClick()
        assertEquals(1, activity.chatViewModel.getModelIndexState().value)
        // Choosing a model also stores its index in MyMMKV.nowGPTModel.
        assertEquals(1, MyMMKV.nowGPTModel)
        activity.findViewById<View>(R.id.model_tab_first)!!.performClick()
        // The first tab switches back with no VIP check.
        assertEquals(0, activity.chatViewModel.getModelIndexState().value)
    }

    /** A streamed piece of an answer; the [last] one finishes it. */
    private fun piece(text: String, last: Boolean = false) =
        ChatCompletionChunk(listOf(Choice(0, ChatDelta(content = text), if (last) FinishReason("stop") else null)), 0, "", "", "")

    /**
     * Streams the pieces sent to [pieces] into the open chat as ChatSendLambda does once its request is out (the
     * request itself can't go out: its media type is hidden): an answer row, request state -1, each piece into
     * ChatStreamCollector, the state reset when the stream ends; the stop button ends it with ChatStopException.
     */
    private fun answer(model: ChatViewModel, pieces: Channel<ChatCompletionChunk>) = model.viewModelScope.launch {
        // The row id is held in a Ref, so ChatStreamCollector works with the same holder that this
        // coroutine filled.
        val id = Ref.ObjectRef<Long?>()
        // An empty answer row is inserted first, built from the model's current time, chat and
        // content values, for the pieces to fill in.
        id.element = model.repository()!!.runOnIo(QueryParams("", model.lastActivityTime, model.stateLoading, 0, model.chatId(), model.contentId()))
        // -1 marks a request in progress, as the rating test waits for before the state returns to
        // 0.
        model.loadingStateFlow.value = -1
        val text = StringBuilder()
        try {
            // consumeAsFlow ends only when the channel is closed, so each test closes the channel
            // or stops the answer.
            pieces.consumeAsFlow().collect(ChatStreamCollector(model, text, id))
            // Only a stream that ends normally reaches resetChatState here. A stop leaves through
            // the empty catch below.
            ChatSendLambda.resetChatState(model, text)
        } catch (stopped: ChatStopException) {
        }
    }

    /** Like waitFor, with the main looper's clock going on (each piece waits 66 ms on it). */
    private fun streamUntil(condition: () -> Boolean) =
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); condition() }

    @Test
    fun streamedPiecesEndTheAnswerAndTheStopButtonEndsTheNext() {
        val activity = openChat(7)
        waitFor { shownTexts(activity).isNotEmpty() }
        val model = activity.chatViewModel
        val stop = activity.findViewById<View>(R.id.close_stream)!!
        // Records the free count, so each answer's cost can be checked.
        val free = MyMMKV.nowToken()

        val first = Channel<ChatCompletionChunk>(Channel.UNLIMITED)
        answer(model, first)
        first.trySend(piece("Hello"))
        // The stop button shows once the first piece has arrived.
        streamUntil { stop.visibility == View.VISIBLE }
        first.trySend(piece(" there", last = true))
        // The last piece carries a finish reason, and closing the channel ends the flow, so the
        // answer reaches its reset.
        first.close()
        streamUntil { model.pendingState.value == 0 }
        assertEquals(View.GONE, stop.visibility)
        streamUntil { shownTexts(activity).last() == "Hello there" }
        // The stored answer holds the joined pieces, with an offset of 1.
        assertEquals("Hello there" to 1, rowsOf(7).last().let { it.key to it.offset })
        // A finished answer uses one free message.
        assertEquals(free - 1, MyMMKV.nowToken())

        // The stop button ends the next answer at its next piece.
        val second = Channel<ChatCompletionChunk>(Channel.UNLIMITED)
        answer(model, second)
        second.trySend(piece("Once"))
        streamUntil { stop.visibility == View.VISIBLE }
        stop.performClick()
        // This piece is sent after the tap, and it still shows in the text.
        second.trySend(piece(" upon"))
        streamUntil { model.pendingState.value == 0 }
        assertEquals(View.GONE, stop.visibility)
        streamUntil { shownTexts(activity).last() == "Once upon" }
        // The stopped answer also costs one message, which makes two in all.
        assertEquals(free - 2, MyMMKV.nowToken())
    }

    @Test
    fun aSecondAfterAnAnswerEndsTheRatingDialogShowsAndThanksForTwoStars() {
        val activity = openChat(7)
        waitFor { shownTexts(activity).isNotEmpty() }
        val pieces = Channel<ChatCompletionChunk>(Channel.UNLIMITED)
        answer(activity.chatViewModel, pieces)
        pieces.trySend(piece("Hi", last = true))
        pieces.close()
        streamUntil { activity.chatViewModel.pendingState.value == -1 } // begun: the state is 0 before it too
        streamUntil { activity.chatViewModel.pendingState.value == 0 }
        // singleOrNull gives null when the dialog is not shown, and fails if more than one is.
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<GoogleScoreDialog>().singleOrNull()
        // Right after the answer ends, the dialog is not shown yet.
        assertNull(dialog())
        // It appears only after one second on the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val binding = dialog()!!.binding!!

        // A touch between the second and the third star gives two.
        val stars = binding.ratePointTable
        // The midpoint between the second and third star positions, plus the left padding. For
        // example, with positions 100 and 200 and a padding of 10, x is 160.
        val x = stars.paddingLeft + (stars.starPositions[1] + stars.starPositions[2]) / 2
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1f, 0))
        assertEquals(2, dialog()!!.rating)
        assertEquals(activity.getString(R.string.Oh_No), binding.titleText.text.toString())
        assertEquals(activity.getString(R.string.Rate), binding.rateButton.text.toString())
        // For two stars, the rate button gives a thank-you toast and closes the dialog, and no
        // store page is opened.
        binding.rateNowImg.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.Thank_you_for_your_rating), ShadowToast.getTextOfLatestToast())
        assertNull(dialog())
    }
}
