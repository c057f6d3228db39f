/*
 * Runs the picture-chat screen: it exposes a paged, filtered list of chat rows and two LiveData
 * values read from MyMMKV, and sends image requests to ImageApi. createImage checks the MyMMKV
 * allowance, inserts a pending row through api, emits on refreshFlow, then collects the image
 * flow; each exception type gets its own pendingState code, error row and analytics event.
 * finishLoading and resetState both emit on refreshFlow and cancel lazyJob's job, and the purchase
 * listener set in init re-posts both LiveData values whenever customer info changes.
 */
package com.belralin.chatgptassist.ui.chatpicture

import analytics.AnalyticsLogger
import api.ImageApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import chatlog.ChatLogger
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import com.belralin.chatgptassist.retrofit.help.ChatMessageErrorException
import com.belralin.chatgptassist.retrofit.help.TokenOverFlow
import com.belralin.chatgptassist.ui.base.BaseChatViewModel
import com.belralin.chatgptassist.util.CatchExceptionType
import com.belralin.chatgptassist.util.MyMMKV
import date.DateUtil
import com.blankj.utilcode.util.ThreadUtils
import strings.StringDecoder
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.coroutine2.AppContextHolder
import app.robot.RobotPresets
import app.chat.flow.pictureTaskRunner
import app.chat.messages.QueryParams
import app.chat.messages.InsertRowAction
import com.belralin.chatgptassist.ui.chatpicture.recycleview.ItemClickData
import app.robot.ChatItem
import kotlin.jvm.internal.Ref

/**
 * robotType is used both as the session type and as the value getMaxCount returns; entrySource is
 * only read back through imageCount.
 */
class ChatPictureViewModel(
    private val robotType: Int,
    private val extraType: Int,
    private val entrySource: Int
) : BaseChatViewModel() {

    //持续时间是一周
    val cacheDurationMillis: Long = 604800000L
    /**
     * Passed to AnalyticsLogger.logName once ImageApi.createImage has returned its flow.
     */
    val headerPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val authHeader: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * startTime is fixed when the view model is built and is what every error path hands to
     * showErrorMessage; lastRequestTime is overwritten by each createImage call and goes into the
     * inserted row's QueryParams.
     */
    var startTime: Long = System.currentTimeMillis()
    var lastRequestTime: Long = System.currentTimeMillis()
    /**
     * Built on first access from ChatPictureStateProvider with index 0; finishLoading, resetState
     * and onCleared all cancel its job.
     */
    internal val lazyJob: ImageJobHolder by lazy { ChatPictureStateProvider(this, 0)() as ImageJobHolder }
    /**
     * Index 1 of the same provider, computed once; it is getPageSize's result, while the Pager
     * below uses its own fixed page size of 20.
     */
    private val lazyMaxRequests: Int by lazy { ChatPictureStateProvider(this, 1)() as Int }
    private val maxAttempts: Int = robotType
    override fun getMaxCount() = maxAttempts

    /**
     * Both LiveData values start from MyMMKV and are refreshed only by the purchase listener and
     * resetState.
     */
    private val imageNumberLiveData: MutableLiveData<Int> = MutableLiveData(MyMMKV.nowImageNumber())

    private val imageStateLiveData: MutableLiveData<Int> = MutableLiveData(MyMMKV.nowCreateImageState())

    override fun getPageSize() = lazyMaxRequests

    override val loadingFlow: MutableLiveData<Int>
        get() = imageNumberLiveData

    override val eventFlow: Flow<PagingData<ChatItem>>
        get() = pagingFlow

    override val uiState: MutableLiveData<Int>
        get() = imageStateLiveData

    /**
     * Inserts a modeSix query row for the given group and types through api.runOnIo; the returned
     * value is not used.
     */
    suspend fun requestImage(groupId: Int, senderType: Int, receiverType: Int) {
        api.runOnIo(
            QueryParams("", 9 + System.currentTimeMillis(), modeSix, 0, groupId, receiverType, "", senderType)
        )
    }

    /**
     * Flushes the logger, then logs the robot's preset prompt with getPageSize as the count;
     * called from the generic error path.
     */
    fun sendMessage() {
        ChatLogger.flush()
        ChatLogger.logWithCount(RobotPresets.getPrompt(robotType), getPageSize())
    }

    /**
     * Resends text as a chat completion in viewModelScope; the TokenOverFlow path calls it with
     * lastPrompt after clearing the context.
     */
    override fun handleError(text: String) {
        viewModelScope.launch {
            sendChatCompletion(text, this@ChatPictureViewModel)
        }
    }

    /**
     * postValue queues the update onto the main thread, so the callback may run on any thread.
     */
    private val listener = UpdatedCustomerInfoListener {
        imageNumberLiveData.postValue(MyMMKV.nowImageNumber())
        imageStateLiveData.postValue(MyMMKV.nowCreateImageState())
    }

    /**
     * No replay or buffer: emit suspends until current collectors take the value, and with no
     * collector the refresh signal is dropped.
     */
    val refreshFlow = MutableSharedFlow<Boolean>()

    init {
        ChatLogger.flush()
        // Both branches start the same work with the same arguments; only the first use of picture
        // creation goes through ImageGenerationLauncher.
        if (MyMMKV.isFirstUseCreatePicture()) {
            val size = getPageSize()
            viewModelScope.launch {
                ImageGenerationLauncher(robotType, size, this@ChatPictureViewModel, robotType).run()
            }
        } else {
            val size = getPageSize()
            viewModelScope.launch {
                pictureTaskRunner(robotType, size, this@ChatPictureViewModel, robotType)
            }
        }
        // Daily reset: with a stored cycle of 4 and today returning 5, the cycle becomes 5 and the
        // day's image count returns to 0; an equal or smaller value leaves both alone.
        if (DateUtil.today().toInt() > MyMMKV.getCreateImageTimeCycle()) {
            MyMMKV.setCreateImageTimeCycle(DateUtil.today().toInt())
            MyMMKV.setOneDayCreateImageNumberForTimes(0)
        }

        // Assigning replaces whatever listener the shared Purchases instance held before.
        Purchases.sharedInstance.updatedCustomerInfoListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    private val pagingFlow: Flow<PagingData<ChatItem>> = Pager(PagingConfig(pageSize = 20)) {
        ChatPictureStateProvider(this, 2)() as PagingSource<Int, QueryParams>
    }.flow
        .map { pagingData -> pagingData.filter { ItemStateFilter(this)(it) }.map { TimeoutCheck(this)(it) as ChatItem } }
        .flowOn(Dispatchers.IO)
        .cachedIn(viewModelScope)

    var lastPrompt = ""

    /**
     * resetState removes any pending post of this task from the main handler.
     */
    private val resetTask = Runnable {
        viewModelScope.launch { resetState() }
    }

    /**
     * Unlike resetState, leaves pendingState and both LiveData values unchanged.
     */
    suspend fun finishLoading() {
        refreshFlow.emit(true)
        lazyJob.job?.cancel()
    }

    suspend fun resetState() {
        pendingState.value = 0
        imageNumberLiveData.value = MyMMKV.nowImageNumber()
        imageStateLiveData.value = MyMMKV.nowCreateImageState()
        refreshFlow.emit(true)
        ThreadUtils.getMainHandler().removeCallbacks(resetTask)
        lazyJob.job?.cancel()
    }

    // requestState: -1 生成中, 1 超时, 2 网络错误, 3 请求错误, 4 其他错误
    suspend fun createImage(
        request: ChatCompletionRequest,
        onPrepare: suspend (() -> Unit) -> Unit,
        onComplete: () -> Any?
    ) {
        // Over the allowance the state returns to 0 and no row is inserted or request sent.
        if (!MyMMKV.canCreateImage()) {
            pendingState.value = 0
            return
        }
        pendingState.value = -1
        lastRequestTime = System.currentTimeMillis()
        // May be null; every error path shows its message only when an id came back.
        var messageId: Long? = api.runOnIo(
            QueryParams("", lastRequestTime, modeTwo, 0, getPageSize(), robotType, "", robotType)
        )
        refreshFlow.emit(true)
        // onPrepare receives a callback that runs provider index 3.
        onPrepare { ChatPictureStateProvider(this, 3)() }
        try {
            val imageFlow = ImageApi.createImage(request)
            AnalyticsLogger.logName(headerPrefix)
            // Each response gets a new collector whose Ref starts at the inserted row's id.
            imageFlow.collect { response ->
                ImagePromptCollector(this, Ref.ObjectRef<Long?>().apply { element = messageId }, onComplete).emit(response)
            }
        } catch (e: TimeoutException) {
            pendingState.value = 1
            finishLoading()
            messageId?.let {
                showErrorMessage(AppContextHolder.getString(R.string.time_out), it, startTime, getPageSize(), robotType)
            }
            AnalyticsLogger.logActivityException(javaClass.simpleName, CatchExceptionType.Time_out.value)
        } catch (e: UnknownHostException) {
            messageId?.let {
                showErrorMessage(
                    AppContextHolder.getString(R.string.Please_check_your_network_connection),
                    it, startTime, getPageSize(), robotType
                )
            }
            pendingState.value = 2
            finishLoading()
            AnalyticsLogger.logActivityException(javaClass.simpleName, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: ChatMessageErrorException) {
            messageId?.let {
                showErrorMessage(AppContextHolder.getString(R.string.requestError), it, startTime, getPageSize(), robotType)
            }
            pendingState.value = 3
            finishLoading()
            onRequestFailed()
            if (e.message?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) == true) {
                AnalyticsLogger.logActivityException(javaClass.simpleName, CatchExceptionType.OpenAI_Account_Deactivated.value)
            }
            if (e.message?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) == true) {
                AnalyticsLogger.logActivityException(javaClass.simpleName, CatchExceptionType.OpenAI_Account_Deactivated.value)
            }
        } catch (e: TokenOverFlow) {
            // Drops the inserted row and the conversation context, then resends lastPrompt;
            // pendingState is not changed in this branch.
            finishLoading()
            messageId?.let { id -> api.deleteById(id.toInt()) }
            ChatLogger.clearContext()
            handleError(lastPrompt)
            AnalyticsLogger.logActivityException(javaClass.simpleName, CatchExceptionType.OpenAI_Context_Length_Exceeded.value)
        } catch (e: Exception) {
            messageId?.let {
                showErrorMessage(AppContextHolder.getString(R.string.ServiceUnavailable), it, startTime, getPageSize(), robotType)
            }
            onRequestFailed()
            sendMessage()
            finishLoading()
            pendingState.value = 4
            AnalyticsLogger.logActivityException(javaClass.simpleName, CatchExceptionType.UnknownAPIException.value)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled when onCleared runs, so the launched flush uses
        // GlobalScope.
        GlobalScope.launch {
            ChatLogger.flush()
        }
        ChatLogger.flush()
        lazyJob.job?.cancel()
    }

    // The names the image helpers call these members by.
    @get:JvmName("api") val api get() = getApi()!!
    @get:JvmName("pageSize") val pageSize get() = getPageSize()
    val sessionType get() = robotType
    val imageCount get() = entrySource
    val defaultSize get() = modeOne
    val defaultCount get() = modeTwo
    val imageCreateState get() = pendingState
    @Suppress("UNCHECKED_CAST")
    val messages get() = messagesList as MutableList<Any?>

    suspend fun sendChatRequest(
        request: ChatCompletionRequest,
        onPrepare: suspend (() -> Unit) -> Unit,
        onComplete: () -> Any?
    ) = createImage(request, onPrepare, onComplete)

    /**
     * resetCounters and refreshUsageLimit both just run resetState.
     */
    suspend fun resetCounters() = resetState()

    suspend fun refreshUsageLimit() = resetState()

    suspend fun cancelAll() = finishLoading()

    /** Drops the refused prompt from the conversation's context. */
    fun onRequestFailed() = ChatLogger.flush()

    /** Shows [text] as the answer of row [id], and marks the prompt sent at [time] answered. */
    suspend fun showErrorMessage(text: String, id: Long, time: Long, chatId: Int, robotType: Int) {
        // Writes text as the answer row for id stamped with the current time, then calls
        // launchDelayed with the prompt's time.
        InsertRowAction(api, id, text, System.currentTimeMillis(), modeTwo, 2, "")()
        launchDelayed(1, time)
    }

    /** A tap on a sample prompt: writes its example conversation. */
    fun clearLiveDataState(itemData: ItemClickData) {
        // ItemClickHandler is itself the coroutine body launched in viewModelScope.
        viewModelScope.launch(block = ItemClickHandler(itemData, this))
    }
}
