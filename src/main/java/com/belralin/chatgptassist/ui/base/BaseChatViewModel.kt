/*
 * Abstract chat ViewModel that sends queries through a lazily created ChatMessageRepository,
 * running each call in its own coroutine on viewModelScope. sendMessage starts the main query,
 * then a status update for the rows stamped with a given time, then a second query that carries
 * the time elapsed since the caller's start time. The token is read from MyMMKV once per instance.
 * resetToken writes a new clock-based token that later instances will pick up.
 */
package com.belralin.chatgptassist.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belralin.chatgptassist.util.MyMMKV
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import app.chat.messages.ChatMessageRepository
import app.chat.messages.QueryParams

abstract class BaseChatViewModel : ViewModel() {
    abstract val uiState: MutableLiveData<Int>
    abstract val loadingFlow: MutableLiveData<Int>
    abstract val eventFlow: Flow<*>
    abstract fun handleError(error: String)
    var isRunning = false
    /**
     * Cached after first access, so a later resetToken does not change what getToken returns on an
     * existing instance.
     */
    private val _token by lazy { MyMMKV.openAiToken }
    val modeOne = 1
    val modeTwo = 2
    val modeThree = 3
    val modeFour = 4
    val modeFive = 5
    val modeSix = 6
    val modeSeven = 7
    fun getToken(): String? {
        return _token
    }

    companion object {
        suspend fun fetchResponse(
            viewModel: BaseChatViewModel,
            mode: Int
        ): String? {
            val api = viewModel.getApi() ?: return null
            return api.loadMessage(mode)?.key
        }

        fun resetToken() {
            // The token is the clock's milliseconds modulo 10,000,000, written in decimal, so it
            // has at most seven digits; for example, 12345678901 gives "5678901".
            val newToken = (System.currentTimeMillis() % 10000000).toString()
            MyMMKV.setOpenAiToken(newToken)
        }
    }


    /** The request state: -1 while an answer is on its way, 0 done, 1..6 the error that ended it. */
    val pendingState by lazy { MutableLiveData<Int>(0) }

    val stateFlow = MutableStateFlow<Any?>(null)

    val _eventsFlow = MutableSharedFlow<Any>()

    abstract fun getPageSize(): Int

    val messagesList = mutableListOf<Any>()

    /** True while an answer streams in, false when it ends (the chat screens' loading flag). */
    open val eventChannel: Flow<Boolean> = emptyFlow()


    private val _api by lazy {
        ChatMessageRepository()
    }

    fun getApi(): ChatMessageRepository? {
        return _api
    }

    // 发送消息
    fun sendMessage(prompt: String, time0: Long, time00: Long, week1: Int, week2: Int) {
        val time = System.currentTimeMillis()
        val params = QueryParams(
            prompt, time, this.modeThree, 0,
            week1, week2, 0, 200
        )
        // Each step has its own launch, so the query, the status update and the second query do
        // not wait for one another to complete.
        viewModelScope.launch {
            _api.runOnIo(params)
        }
        launchDelayed(3, time00)
        val time2 = System.currentTimeMillis()
        viewModelScope.launch {
            // The elapsed milliseconds since time0 are narrowed to Int; time0 = 1000 and time2 =
            // 1250 pass 250.
            requestPicture(0, 1, (time2 - time0).toInt(), 4)
        }

    }

    suspend fun requestPicture(mode: Int, week1: Int, week2: Int, t: Int) {
        val time4 = System.currentTimeMillis();
        val params: QueryParams = QueryParams(
            "", time4, this.modeSeven, mode,
            week1, t, week2, 64
        )
        _api.runOnIo(params)
    }

    fun launchLoad(week: Int) {
        viewModelScope.launch {
            // The params object exists only to supply its version to deleteById.
            val params = QueryParams(
                "", 0, 0, 0, 0, week
            )
            _api.deleteById(params.version)
        }
    }

    abstract fun getMaxCount(): Int

    /** Sets status [i] on the rows written at time [l]. */
    fun launchDelayed(i: Int, l: Long) = viewModelScope.launch {
        _api.updateStatusByTime(i, l)
    }
}
