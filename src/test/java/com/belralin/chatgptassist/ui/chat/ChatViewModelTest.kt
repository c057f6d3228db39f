package com.belralin.chatgptassist.ui.chat

import androidx.lifecycle.viewModelScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.chat.messages.ChatMessageRepository
import app.chat.messages.QueryParams
import app.robot.RobotPresets
import app.robot.RobotSnapshot
import chatlog.ChatLogger
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.database.openaimsg.AppDataBase
import com.belralin.chatgptassist.util.MyMMKV
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    @Before
    fun freshDatabase() {
        AppDataBase.instance = null
    }


    private fun rows(chatId: Int) = runBlocking {
        val page = ChatMessageRepository().createQuery(chatId).load(PagingSource.LoadParams.Refresh(null, 60, false))
        (page as PagingSource.LoadResult.Page).data
    }

    /**
     * A view model as ChatViewModelFactory builds it for a text chat. It is ready when a new chat's greeting rows
     * are written (the context is then enabled), or when a stored chat's [history] rows are back in the context.
     */
    private fun openChat(chatId: Int, history: Int = 0): ChatViewModel {
        ChatLogger.enabled = false
        val model = ChatViewModel(chatId, 0, 1)
        waitFor { if (history == 0) ChatLogger.enabled else ChatLogger.messages.size == history }
        return model
    }

    @Test
    fun newChatIsGreetedAndReopenedChatPagesItsHistoryBack() {
        val greeting = RobotPresets.getGreeting(9)
        openChat(9)
        assertEquals(greeting, rows(9).first().key)

        runBlocking {
            val repository = ChatMessageRepository()
            repository.runOnIo(QueryParams("What is a cat?", 1L, 1, 0, 7, 7, 0, 200))
            repository.runOnIo(QueryParams("A small animal.", 2L, 2, 0, 7, 7, 0, 200))
        }
        val model = openChat(7, history = 2)
        // The stored rows are the context of the next request: the question as the user's, the answer as the assistant's.
        assertEquals(listOf("What is a cat?", "A small animal."), ChatLogger.messages.map { it.content })
        assertFalse(ChatLogger.enabled)

        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<RobotSnapshot>() {
            override fun areItemsTheSame(oldItem: RobotSnapshot, newItem: RobotSnapshot) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RobotSnapshot, newItem: RobotSnapshot) = oldItem.name == newItem.name
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        })
        model.viewModelScope.launch { model.pendingMessages.collectLatest { differ.submitData(it) } }
        waitFor { differ.itemCount == 2 }
        assertEquals(listOf("What is a cat?", "A small animal."), differ.snapshot().items.map { it.name })
        assertEquals(listOf(1, 2), differ.snapshot().items.map { it.type })
    }

    @Test
    fun sentMessageIsStoredAndTheUnreachableServiceEndsInItsErrorRow() {
        val model = openChat(7)
        model.sendMessage("How are you?")
        waitFor { model.loadingStateFlow.value == 4 }

        val sent = rows(7).drop(rows(7).size - 2)
        assertEquals("How are you?", sent[0].key)
        assertEquals(model.stateIdle, sent[0].limit)
        // The request can't be made: the answer row shows the code's "service unavailable" text as an error.
        waitFor { rows(7).last().limit == model.stateFailed }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ServiceUnavailable), rows(7).last().key)
        assertEquals(true, model.isLoadingValue.value)
    }

    @Test
    fun usedUpFreeMessagesRefuseSending() {
        MyMMKV.updateToken(MyMMKV.nowToken())
        val model = openChat(7)
        val before = rows(7).size
        model.sendMessage("One more?")
        // The message is kept first, then the counter is checked.
        waitFor { model.quotaState.value.value == "One more?" }
        assertEquals(2, model.tokenOkState.value)

        val stored = rows(7)
        assertEquals(before + 1, stored.size)
        // The message is kept, marked as refused, and no answer is asked for.
        assertEquals("One more?", stored.last().key)
        assertEquals(2, stored.last().offset)
        assertEquals(0, model.loadingStateFlow.value)
    }

    @Test
    fun pickedModelIsKeptForVipOnly() {
        val model = openChat(7)
        model.selectModel(1)
        assertEquals(1, model.getModelIndexState().value)
        assertEquals(1, MyMMKV.nowGPTModel)
        // Without VIP a new chat starts on the first model again.
        assertEquals(0, openChat(7, history = 1).getModelIndexState().value)
        MyMMKV.isVip = true
        assertEquals(1, openChat(7, history = 1).getModelIndexState().value)
    }
}
