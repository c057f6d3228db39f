/*
 * Holds the state behind one chat screen, keyed by chatKey, chatMode and contentKey, and shares
 * message history with the chat helpers through the global ChatLogger and settings through MyMMKV.
 * Construction registers a subscription listener, resets ChatLogger, reads the token count and
 * starts ChatModeCollector for the chat id. Chat rows come from pendingMessages, which pages a
 * fresh MessageLimitOffsetSource through ChatRequestMapper. sendMessage records the user's text in
 * ChatLogger and starts ChatSyncCoroutine. The companion's static helpers take the model
 * explicitly and save or send messages in viewModelScope.
 */
package com.belralin.chatgptassist.ui.chat

import androidx.lifecycle.MutableLiveData
import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.billing.SubscriptionStateListener
import com.belralin.chatgptassist.retrofit.dataClass.ChatMessage
import com.belralin.chatgptassist.retrofit.dataClass.ChatRole
import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import com.belralin.chatgptassist.util.MyMMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.paging.map
import kotlinx.coroutines.flow.map
import strings.StringDecoder
import app.explore.ExploreRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import app.chat.messages.ChatMessageRepository
import app.chat.messages.QueryParams
import app.chat.messages.SaveMessageLambda
import chatlog.ChatLogger

/**
 * getPageSize returns chatKey; getMaxCount and modelType both return contentKey.
 */
class ChatViewModel(
    val chatKey: Int,
    val chatMode: Int,
    val contentKey: Int
) : BaseChatViewModel() {
    /**
     * Only markReady sets this, and nothing resets it.
     */
    var isReady: Boolean = false

    /**
     * Message type codes: messageTypeOne tags user messages in sendUserMessage and is also
     * stateIdle, while messageTypeTwo, messageTypeThree and messageTypeFour back stateLoading,
     * stateFailed and stateDone.
     */
    val messageTypeOne = 1
    val messageTypeTwo = 2
    val messageTypeFour = 4
    val messageTypeThree = 3
    val messageTypeFive = 5

    /**
     * Exposed unchanged as keyPartOne and keyPartTwo.
     */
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

    /**
     * The lazy always yields a ChatMessageRepository, and repository() creates it on first use.
     */
    val repositoryValue = lazy { ChatMessageRepository() }
    /**
     * checkToken sets this to 0 when the token flag is 2.
     */
    val recentResponseValue = lazy { MutableLiveData(0) }
    val auxiliaryValue = lazy { MutableLiveData("") }

    /**
     * Token flag read from MyMMKV.
     */
    val tokenOkState = MutableLiveData<Int>(MyMMKV.tokenIsOk())
    /**
     * Seeded here from MyMMKV.nowToken and read again in init; loadingFlow and nowTokenState
     * return this object.
     */
    val tokenCountState = MutableLiveData<Int>(MyMMKV.nowToken())

    /**
     * Read once on first access, so a user who is not VIP starts at model 0; changeModel later
     * updates both this LiveData and MyMMKV.
     */
    val modelIndexValue = lazy { MutableLiveData(if (MyMMKV.getIsVip()) MyMMKV.getNowGPTModel() else 0) }
    val activeState = MutableLiveData<Boolean>(true)
    override val eventChannel = MutableSharedFlow<Boolean>()
    val enabledState = MutableLiveData<Boolean>(true)
    val messageBuffer = ArrayList<Long?>()

    /**
     * chatId() and contentId() cast these lazies to Number, so cases 0 and 2 of
     * ChatViewModelValueProvider must yield numbers, or a ClassCastException is thrown.
     */
    val chatIdValue = lazy(ChatViewModelValueProvider(this, 0))
    val secondaryValue = lazy(ChatViewModelValueProvider(this, 1))
    val contentIdValue = lazy(ChatViewModelValueProvider(this, 2))

    val firstLoad = AtomicBoolean(true)
    val callback: SubscriptionStateListener

    /**
     * Property initializers and init run in declaration order, so the lazies above already exist
     * here, while pendingMessages is built only after this block; chatId() forces case 0 of the
     * provider before the collector starts.
     */
    init {
        callback = object : SubscriptionStateListener {
            // postValue is used because the listener may be called off the main thread.
            override fun onVipChanged() = tokenOkState.postValue(MyMMKV.tokenIsOk())
        }
        ChatLogger.reset()
        tokenCountState.value = MyMMKV.nowToken()
        val chatId = chatId()
        // ChatModeCollector is created inside viewModelScope, so its work is tied to this model's
        // lifetime.
        viewModelScope.launch { ChatModeCollector(this@ChatViewModel, chatId) }
    }

    /**
     * Paged chat items, mapped and moved to a background dispatcher, cached in the view model scope.
     */
    val pendingMessages = 
        Pager(
            config = PagingConfig(pageSize = 60, enablePlaceholders = true, maxSize = 300),
            pagingSourceFactory = { ChatViewModelValueProvider(this, 3)() as app.chat.messages.MessageLimitOffsetSource }
        ).flow.map { data -> data.map { ChatRequestMapper(it).run() } }
    .flowOn(Dispatchers.IO).cachedIn(viewModelScope)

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
            // Status code 6 goes through the same path as setStatusWithTime.
            model.setStatusWithTime(6, time)
        }

        @JvmStatic
        suspend fun saveMessage(model: ChatViewModel, messageId: Long, status: Int, text: String?, time: Long): Any? {
            val repository = model.repository()!!
            return withContext(Dispatchers.IO) {
                // SaveMessageLambda takes text before time and status, unlike saveMessage; a null
                // text is saved as an empty string.
                SaveMessageLambda(repository, messageId, text ?: "", time, status, model.chatId()).invoke()
            }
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
            // Flags 0 and 1 start a send, flag 2 is pushed to the UI, and any other value does
            // nothing; setValue below must run on the main thread.
            val tokenState = MyMMKV.tokenIsOk()
            if (tokenState != 0 && tokenState != 1) {
                if (tokenState == 2) {
                    model.tokenOkState.value = 2
                    model.getRecentResponseState().value = 0
                }
            } else {
                ChatSendLambda(model).run()
            }
        }

        @JvmStatic
        fun sendUserMessage(model: ChatViewModel, text: String, requestTime: Long) {
            val currentTimeMillis = System.currentTimeMillis()
            val chatId = model.chatId()
            val contentId = model.contentId()
            val messageType = model.messageTypeOne
            // The stored message is stamped with the current time rather than requestTime.
            val message = QueryParams(text, currentTimeMillis, messageType, 0, chatId, contentId, 0, 200)
            // The save and the send are separate coroutines, so ChatSendLambda is not ordered
            // after runOnIo completes.
            model.viewModelScope.launch { model.repository()?.runOnIo(message) }
            model.setStatusWithTime(3, model.lastActivityTime)
            val startTime = System.currentTimeMillis()
            model.viewModelScope.launch { ChatSendLambda(model).run() }
        }

        @JvmStatic
        fun callbackOf(model: ChatViewModel): SubscriptionStateListener {
            return model.callback
        }

        @JvmStatic
        suspend fun findMessageContent(model: ChatViewModel, id: Int): Any? {
            val repository = model.repository()
            // Returns null when the repository finds no message for id.
            val message = if (repository == null) null else repository.findMessage(id)
            return message?.key
        }

        @JvmStatic
        fun readContentId(model: ChatViewModel): Int {
            return model.contentId()
        }
    }

    fun sendMessage(text: String) {
        var content = text
        // The ref lets ChatSyncCoroutine read the final text, which may be the filled prompt
        // instead of the raw input.
        val contentRef = Ref.ObjectRef<String>()
        contentRef.element = content
        if (chatMode == 1) {
            // Only the first message of an explore chat is wrapped in that content's prompt;
            // afterwards firstMessagePending is false and each message goes through addMessage.
            if (ChatLogger.firstMessagePending) {
                val contentId = contentId()
                val exploreContent: ExploreContent? = ExploreRepository.findContent(contentId)
                if (exploreContent != null) {
                    val prompt = exploreContent.prompt
                    if (prompt != null) {
                        // Every occurrence of the marker is replaced by the input. For example, a
                        // 100-character prompt with one 10-character marker and a 20-character
                        // input gives 110 characters, and that length is counted below.
                        val filled = prompt.replace(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            content
                        )
                        content = filled
                    }
                }
                // With no matching content or prompt, the raw text is still added here directly,
                // and the pending flag is still cleared.
                ChatLogger.messages.add(ChatMessage(ChatRole.User, content))
                val length = content.length
                ChatLogger.totalLength += length
                ChatLogger.messageLengths.add(length)
                ChatLogger.firstMessagePending = false
                contentRef.element = content
            } else {
                ChatLogger.addMessage(content)
            }
        } else {
            ChatLogger.addMessage(content)
        }
        // Updated before the sync starts, so later status calls use this send time.
        lastActivityTime = System.currentTimeMillis()
        viewModelScope.launch { ChatSyncCoroutine(this@ChatViewModel, contentRef).run() }
    }

    fun setStatusWithTime(status: Int, time: Long) = launchDelayed(status, time)

    fun changeModel(index: Int) {
        // setValue requires the main thread.
        getModelIndexState().value = index
        MyMMKV.setNowGPTModel(index)
    }

    fun contentId(): Int {
        return (contentIdValue.value as Number).toInt()
    }

    fun repository(): ChatMessageRepository? {
        return repositoryValue.value
    }

    /**
     * viewModelScope is cancelled on clear, so the deletion is launched in GlobalScope on Main to
     * outlive this model; ChatLogger is then reset, as it is in init.
     */
    public override fun onCleared() {
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        kotlinx.coroutines.GlobalScope.launch(Dispatchers.Main) { DeleteChatIdsLambda() }
        ChatLogger.reset()
        super.onCleared()
    }

    @Suppress("UNCHECKED_CAST")
    fun getModelIndexState(): MutableLiveData<Int> {
        return modelIndexValue.value
    }

    @Suppress("UNCHECKED_CAST")
    fun getRecentResponseState(): MutableLiveData<Int> {
        return recentResponseValue.value
    }

    fun chatId(): Int {
        return (chatIdValue.value as Number).toInt()
    }

    fun runIndexedTask(index: Int) {
        viewModelScope.launch { ChatViewModelIntFetcher(this@ChatViewModel, index).run() }
    }

    // The names the chat helpers call these members by.
    val apiService get() = repository()
    val maxTokens get() = chatId()
    val remainingTokens get() = contentId()
    val modelType get() = contentKey
    val stateIdle get() = messageTypeOne
    val stateLoading get() = messageTypeTwo
    val stateFailed get() = messageTypeThree
    val stateDone get() = messageTypeFour
    val isLoadingValue get() = activeState
    val nowTokenState get() = tokenCountState
    val quotaState get() = auxiliaryValue
    val started get() = firstLoad
    val keyPartOne get() = textConstantOne
    val keyPartTwo get() = textConstantTwo

    val loadingStateFlow get() = pendingState
    /**
     * The base-class flows map onto the paged messages, the token flag and the token count.
     */
    override val eventFlow get() = pendingMessages
    override val uiState get() = tokenOkState
    override val loadingFlow get() = tokenCountState

    /**
     * Returns the constructor's chatKey, not the Pager's page size of 60.
     */
    override fun getPageSize() = chatKey

    override fun getMaxCount() = contentKey

    /**
     * The error text goes through sendMessage, so it is logged as a user message and triggers a
     * sync.
     */
    override fun handleError(error: String) = sendMessage(error)

    fun selectModel(index: Int) = changeModel(index)

    /**
     * Resolves to the companion's markReady(model).
     */
    fun markReady() = markReady(this)

    /** Shows [text] in the answer row [id] as an error. */
    fun sendChatRequest(text: String, id: Long) {
        // Saved on IO with stateFailed (3) and the current time.
        viewModelScope.launch { saveMessage(this@ChatViewModel, id, stateFailed, text, System.currentTimeMillis()) }
    }

    /** The context no longer fits: the conversation goes on from an empty context. */
    fun handleTokenOverflow() = loadingStateFlow.setValue(5)
}
