package com.belralin.chatgptassist.ui.chatpicture

import analytics.AnalyticsLogger
import api.ImageApi
import app.chat.flow.ChatPictureLoader
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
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
import resource.ResourceStrings
import app.robot.RobotPresets
import scheduler.TaskScheduler
import app.chat.messages.ChatMessage

class ChatPictureViewModel(
    private val robotType: Int,
    private val extraType: Int,
    private val entrySource: Int
) : BaseChatViewModel() {

    //持续时间是一周
    private val cacheDurationMillis: Long = 604800000L
    private val headerPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val authHeader: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var startTime: Long = System.currentTimeMillis()
    private var lastRequestTime: Long = System.currentTimeMillis()
    private val lazyJob: CreateImageTimer by lazy { ChatPictureLoader.createJob() }
    private val lazyMaxRequests: Int by lazy { ChatPictureLoader.createLazy() }
    private val maxAttempts: Int = robotType
    override fun getMaxCount() = maxAttempts

    private val imageNumberLiveData: MutableLiveData<Int> = MutableLiveData(MyMMKV.nowImageNumber())

    private val imageStateLiveData: MutableLiveData<Int> = MutableLiveData(MyMMKV.nowCreateImageState())

    override fun getPageSize() = lazyMaxRequests

    override val loadingFlow: MutableLiveData<Int>
        get() = imageNumberLiveData

    override val eventFlow: Flow<PagingData<ChatMessage>>
        get() = pagingFlow

    override val uiState: MutableLiveData<Int>
        get() = imageStateLiveData

    suspend fun requestImage(groupId: Int, senderType: Int, receiverType: Int) {
        chatDao.insert(
            ChatMessage("", 9 + System.currentTimeMillis(), getPageSize(), 0, groupId, receiverType, "", senderType)
        )
    }

    fun sendMessage() {
        ChatLogger.flush()
        ChatLogger.start(RobotPresets.createRobots(robotType), 0)
    }

    override fun handleError(text: String) {
        viewModelScope.launch {
            ChatPictureLoader.handle(this@ChatPictureViewModel, text)
        }
    }

    private val listener = UpdatedCustomerInfoListener {
        imageNumberLiveData.postValue(MyMMKV.nowImageNumber())
        imageStateLiveData.postValue(MyMMKV.nowCreateImageState())
    }

    private val refreshFlow = MutableSharedFlow<Boolean>()

    init {
        val pageSize = getPageSize()
        viewModelScope.launch {
            ChatPictureLoader.refresh(this@ChatPictureViewModel, pageSize)
        }
        ChatLogger.flush()
        if (MyMMKV.isFirstUseCreatePicture()) {
            val size = getPageSize()
            viewModelScope.launch {
                ImageGenerationLauncher.run(robotType, size, this@ChatPictureViewModel, robotType)
            }
        } else {
            val size = getPageSize()
            viewModelScope.launch {
                PictureTaskRunner.run(robotType, size, this@ChatPictureViewModel, robotType)
            }
        }
        if (DateUtil.today().toInt() > MyMMKV.getCreateImageTimeCycle()) {
            MyMMKV.setCreateImageTimeCycle(DateUtil.today().toInt())
            MyMMKV.setOneDayCreateImageNumberForTimes(0)
        }

        Purchases.sharedInstance.updatedCustomerInfoListener = listener
    }

    private val pagingFlow: Flow<PagingData<ChatMessage>> = Pager(PagingConfig(pageSize = 20)) {
        ChatPictureLoader.pagingSource(this)
    }.flow
        .map { pagingData -> ChatPictureLoader.mapPage(this, pagingData) }
        .flowOn(Dispatchers.IO)
        .cachedIn(viewModelScope)

    private var lastPrompt = ""

    private val resetTask = Runnable {
        viewModelScope.launch { resetState() }
    }

    suspend fun finishLoading() {
        refreshFlow.emit(true)
        lazyJob.job?.cancel()
    }

    suspend fun resetState() {
        requestState.value = 0
        imageNumberLiveData.value = MyMMKV.nowImageNumber()
        imageStateLiveData.value = MyMMKV.nowCreateImageState()
        refreshFlow.emit(true)
        TaskScheduler.cancel(resetTask)
        lazyJob.job?.cancel()
    }

    // requestState: -1 生成中, 1 超时, 2 网络错误, 3 请求错误, 4 其他错误
    suspend fun createImage(
        request: ChatCompletionRequest,
        onPrepare: suspend (() -> Unit) -> Unit,
        onComplete: () -> Unit
    ) {
        if (!MyMMKV.canCreateImage()) {
            requestState.value = 0
            return
        }
        requestState.value = -1
        lastRequestTime = System.currentTimeMillis()
        var messageId: Long? = chatDao.insert(
            ChatMessage("", lastRequestTime, sessionId, 0, getPageSize(), robotType, "", robotType)
        )
        refreshFlow.emit(true)
        onPrepare { lazyJob.job?.cancel() }
        try {
            val imageFlow = ImageApi.createImage(request)
            AnalyticsLogger.logEvent(headerPrefix)
            imageFlow.collect { response ->
                ChatPictureLoader.onResponse(this, response, messageId, onComplete)
            }
        } catch (e: TimeoutException) {
            requestState.value = 1
            finishLoading()
            messageId?.let {
                showErrorMessage(ResourceStrings.get(R.string.time_out), it, startTime, getPageSize(), robotType)
            }
            AnalyticsLogger.logError(logTag(), CatchExceptionType.Time_out.value)
        } catch (e: UnknownHostException) {
            messageId?.let {
                showErrorMessage(
                    ResourceStrings.get(R.string.Please_check_your_network_connection),
                    it, startTime, getPageSize(), robotType
                )
            }
            requestState.value = 2
            finishLoading()
            AnalyticsLogger.logError(logTag(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: ChatMessageErrorException) {
            messageId?.let {
                showErrorMessage(ResourceStrings.get(R.string.requestError), it, startTime, getPageSize(), robotType)
            }
            requestState.value = 3
            finishLoading()
            onRequestFailed()
            if (e.message?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) == true) {
                AnalyticsLogger.logError(logTag(), CatchExceptionType.OpenAI_Account_Deactivated.value)
            }
            if (e.message?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false) == true) {
                AnalyticsLogger.logError(logTag(), CatchExceptionType.OpenAI_Account_Deactivated.value)
            }
        } catch (e: TokenOverFlow) {
            finishLoading()
            messageId?.let { id -> chatDao?.deleteById(id.toInt()) }
            ChatLogger.clear()
            handleError(lastPrompt)
            AnalyticsLogger.logError(logTag(), CatchExceptionType.OpenAI_Context_Length_Exceeded.value)
        } catch (e: Exception) {
            messageId?.let {
                showErrorMessage(ResourceStrings.get(R.string.ServiceUnavailable), it, startTime, getPageSize(), robotType)
            }
            onRequestFailed()
            sendMessage()
            finishLoading()
            requestState.value = 4
            AnalyticsLogger.logError(logTag(), CatchExceptionType.UnknownAPIException.value)
        }
    }

    override fun onCleared() {
        super.onCleared()
        GlobalScope.launch {
            ChatLogger.flush()
        }
        ChatLogger.flush()
        lazyJob.job?.cancel()
    }
}
