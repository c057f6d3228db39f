package com.belralin.chatgptassist.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import callback.ChatCallback
import com.revenuecat.purchases.Purchases
import com.belralin.chatgptassist.retrofit.dataClass.ChatMessage
import com.belralin.chatgptassist.retrofit.dataClass.ChatRole
import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import com.belralin.chatgptassist.util.MyMMKV
import coroutines.AppScope
import coroutines.CoroutineBuilders
import coroutines.CoroutineDispatchers
import strings.StringDecoder
import app.explore.ExploreRepository
import factory.LazyFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import app.chat.messages.ChatMessageRepository
import messages.MessageEntity
import messages.MessageWriteBlock
import app.billing.DefaultValueSupplier
import chatlog.ChatLogger as ChatSession

class ChatViewModel(
    val chatKey: Int,
    val chatMode: Int,
    val contentKey: Int
) : ViewModel() {
    var isReady: Boolean = false

    val messageTypeOne = 1
    val messageTypeTwo = 2
    val messageTypeFour = 4
    val messageTypeThree = 3
    val messageTypeFive = 5

    val textConstantOne = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val textConstantTwo = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Last activity time.
     */
    var lastActivityTime: Long = System.currentTimeMillis()

    /**
     * Created time.
     */
    var createdTime: Long = System.currentTimeMillis()

    /**
     * Last check time.
     */
    val lastCheckTime = MutableLiveData<Long>(0L)

    val repositoryValue = LazyFactory.create(DefaultValueSupplier(24))
    val recentResponseValue = LazyFactory.create(DefaultValueSupplier(25))
    val auxiliaryValue = LazyFactory.create(DefaultValueSupplier(26))

    /**
     * Token flag read from MyMMKV.
     */
    val tokenOkState = MutableLiveData<Int>(MyMMKV.tokenIsOk())
    val tokenCountState = MutableLiveData<Int>(MyMMKV.nowToken())

    val modelIndexValue = LazyFactory.create(DefaultValueSupplier(27))
    val activeState = MutableLiveData<Boolean>(true)
    val eventFlow = MutableSharedFlow<Unit>()
    val enabledState = MutableLiveData<Boolean>(true)
    val messageBuffer = ArrayList<Any?>()

    val chatIdValue = LazyFactory.create(ChatValueProvider(this, 0))
    val secondaryValue = LazyFactory.create(ChatValueProvider(this, 1))
    val contentIdValue = LazyFactory.create(ChatValueProvider(this, 2))

    val firstLoad = AtomicBoolean(true)
    val callback: ChatCallback

    init {
        val purchaseListener = PurchaseUpdateListener(this, 0)
        callback = ChatCallback(this, 19)
        ChatSession.reset()
        CoroutineBuilders.launch(viewModelScope, null, null, InitialLoadTask(this, null), 3)
        val chatId = chatId()
        CoroutineBuilders.launch(viewModelScope, null, null, ChatSetupTask(this, chatId, null), 3)
        Purchases.sharedInstance.updatedCustomerInfoListener = purchaseListener
    }

    /**
     * Paged chat items, mapped and moved to a background dispatcher, cached in the view model scope.
     */
    val pendingMessages = ChatPagingMapFlow(
        Pager(
            config = PagingConfig(pageSize = 60, enablePlaceholders = true, maxSize = 300),
            pagingSourceFactory = ChatValueProvider(this, 3)
        ).flow,
        0
    ).flowOn(CoroutineDispatchers.background).cachedIn(viewModelScope)

    companion object {
        @JvmStatic
        fun markReady(model: ChatViewModel) {
            model.isReady = true
        }

        @JvmStatic
        fun readChatId(model: ChatViewModel): Int {
            return model.chatId()
        }

        @JvmStatic
        fun updateStatus(model: ChatViewModel, time: Long) {
            model.setStatusWithTime(6, time)
        }

        @JvmStatic
        suspend fun saveMessage(model: ChatViewModel, messageId: Long, status: Int, text: String?, time: Long): Any? {
            val repository = model.repository()!!
            return CoroutineBuilders.withContext(
                CoroutineDispatchers.background,
                MessageWriteBlock(repository, messageId, status, text, time, null)
            )
        }

        @JvmStatic
        fun lastActivityTimeOf(model: ChatViewModel): Long {
            return model.lastActivityTime
        }

        @JvmStatic
        fun createdTimeOf(model: ChatViewModel): Long {
            return model.createdTime
        }

        /**
         * Refreshes the token on a background dispatcher while the flag is 0 or 1; flag 2 is pushed to the UI state.
         */
        @JvmStatic
        suspend fun checkToken(model: ChatViewModel) {
            val tokenState = MyMMKV.tokenIsOk()
            if (tokenState != 0 && tokenState != 1) {
                if (tokenState == 2) {
                    model.tokenOkState.catch__3(2)
                    model.getRecentResponseState().catch__3(0)
                }
            } else {
                CoroutineBuilders.withContext(CoroutineDispatchers.background, TokenCheckTask(model, null))
            }
        }

        @JvmStatic
        fun sendUserMessage(model: ChatViewModel, text: String, requestTime: Long) {
            val currentTimeMillis = System.currentTimeMillis()
            val chatId = model.chatId()
            val contentId = model.contentId()
            val messageType = model.messageTypeThree
            val message = MessageEntity(text, currentTimeMillis, messageType, 0, chatId, contentId, 0, 200)
            CoroutineBuilders.launch(model.viewModelScope, null, null, InsertMessageTask(model, message, null), 3)
            model.setStatusWithTime(3, model.lastActivityTime)
            val startTime = System.currentTimeMillis()
            CoroutineBuilders.launch(
                model.viewModelScope, null, null,
                RequestReplyTask(model, requestTime, startTime, null), 3
            )
        }

        @JvmStatic
        fun callbackOf(model: ChatViewModel): ChatCallback {
            return model.callback
        }

        @JvmStatic
        suspend fun findMessageContent(model: ChatViewModel, id: Int): Any? {
            val repository = model.repository()
            val message = if (repository == null) null else repository.findMessage(id)
            return message?.content
        }

        @JvmStatic
        fun readContentId(model: ChatViewModel): Int {
            return model.contentId()
        }
    }

    fun sendMessage(text: String) {
        var content = text
        val contentRef = Ref.ObjectRef<String>()
        contentRef.element = content
        if (chatMode == 1) {
            if (ChatSession.firstMessagePending) {
                val contentId = contentId()
                val exploreContent: ExploreContent? = ExploreRepository.findContent(contentId)
                if (exploreContent != null) {
                    val prompt = exploreContent.prompt
                    if (prompt != null) {
                        val filled = kotlin.text.finally__2.class__2(
                            prompt,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            content
                        )
                        if (filled != null) {
                            content = filled
                        }
                    }
                }
                ChatSession.messages.add(ChatMessage(ChatRole.User, content))
                val length = content.length
                ChatSession.totalLength += length
                ChatSession.messageLengths.add(length)
                ChatSession.firstMessagePending = false
                contentRef.element = content
            } else {
                ChatSession.addMessage(content)
            }
        } else {
            ChatSession.addMessage(content)
        }
        lastActivityTime = System.currentTimeMillis()
        CoroutineBuilders.launch(viewModelScope, null, null, SendMessageTask(this, contentRef, null), 3)
    }

    fun setStatusWithTime(status: Int, time: Long) =
        CoroutineBuilders.launch(viewModelScope, null, null, StatusUpdateTask(this, time, status, null), 3)

    fun changeModel(index: Int) {
        getModelIndexState().catch__3(index)
        MyMMKV.setNowGPTModel(index)
    }

    fun contentId(): Int {
        return (contentIdValue.getValue() as Number).toInt()
    }

    fun repository(): ChatMessageRepository? {
        return repositoryValue.getValue() as ChatMessageRepository?
    }

    public override fun onCleared() {
        CoroutineBuilders.launch(AppScope.instance, null, null, CleanupTask(this, null), 3)
        ChatSession.reset()
        super.onCleared()
    }

    @Suppress("UNCHECKED_CAST")
    fun getModelIndexState(): MutableLiveData<Int> {
        return modelIndexValue.getValue() as MutableLiveData<Int>
    }

    @Suppress("UNCHECKED_CAST")
    fun getRecentResponseState(): MutableLiveData<Int> {
        return recentResponseValue.getValue() as MutableLiveData<Int>
    }

    fun chatId(): Int {
        return (chatIdValue.getValue() as Number).toInt()
    }

    fun runIndexedTask(index: Int) {
        CoroutineBuilders.launch(viewModelScope, null, null, IndexedTask(this, index, null), 3)
    }
}
