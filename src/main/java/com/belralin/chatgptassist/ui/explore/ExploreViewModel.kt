/*
 * Keeps the explore screen's state: a loading flag, the type count, a collect state and shared
 * flows the UI collects. On creation it watches the repository status, and status 1 posts loading,
 * sets the count from the repository's types and hands copies of those types to SortedTypesEmitter
 * on the IO dispatcher. updateCollectState picks collectState from the position-0 type's content,
 * and adjustCount then shifts a number according to that state.
 */
package com.belralin.chatgptassist.ui.explore

import analytics.AnalyticsLogger
import app.explore.ExploreRefreshTask
import app.explore.ExploreRepository
import app.explore.coroutine.SortedTypesEmitter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.chatgptassist.ui.explore.data.CollectState
import com.belralin.chatgptassist.ui.explore.data.ExploreContent
import com.belralin.chatgptassist.ui.explore.data.ExploreType
import app.explore.coroutine.CollectActionHandler
import com.belralin.chatgptassist.util.CatchExceptionType
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.ConcurrentModificationException

class ExploreViewModel : ViewModel() {


    val isLoading = MutableLiveData(false)
    val typeCount = MutableLiveData<Int>()
    val collectStateLive = MutableLiveData<Int>()
    val clickFlow = MutableSharedFlow<Int>()

    var collectState = CollectState.NotCollectByUsually
    val messageFlow = MutableSharedFlow<List<ExploreType>>()
    val eventFlow = MutableSharedFlow<List<ExploreContent>>()
    /**
     * replay = 1 keeps the last emitted value, so a collector that starts after an emit still
     * receives it.
     */
    val stateFlow = MutableSharedFlow<Boolean>(replay = 1)
    val errorFlow = MutableSharedFlow<Int>()
    var collecting = false
    val isCollecting get() = collecting
    var pendingJump = false

    /** The page the view pager shows. */
    val collectCountLive = MutableLiveData<Int>()
    /** The number of pages (one a type): the count of types. */
    val tabPositionLive = typeCount
    val tabScrollToStartLive = MutableLiveData<Boolean>()
    val jumpToChatPictureAcFlow = MutableSharedFlow<Int>()
    val showADFlow = MutableSharedFlow<Unit>()

    init {
        // A loaded explore data set (status 1) fills the tabs and pages.
        viewModelScope.launch {
            // setValue in refreshCount needs the main thread, and this collector runs in
            // viewModelScope, which uses the main dispatcher.
            ExploreRepository.statusFlow.collect { if (it == 1) { setLoading(this@ExploreViewModel, true); loadData(this@ExploreViewModel) } }
        }
    }

    /** Loads the explore data (or refreshes it over the saved one) and emits the status. */
    suspend fun getCardData() = ExploreRefreshTask()()

    /**
     * Because it runs in viewModelScope, the handler's work is cancelled when the view model is
     * cleared.
     */
    fun collectContent(content: ExploreContent) = viewModelScope.launch { CollectActionHandler(this@ExploreViewModel, content) }
    val lock = Any()

    fun refreshCount() {
        typeCount.value = ExploreRepository.types.size
    }

    // The state depends on whether the type at position 0 has any content.
    fun updateCollectState(isAdding: Boolean) {
        try {
            // A missing position-0 type gives null, which isNullOrEmpty treats as empty, so the
            // state becomes one of the NotCollect states.
            val isEmptyByProcessed = ExploreRepository.types.firstOrNull { it.position ==  0 }?.typeContent.isNullOrEmpty()
            collectState = if (isAdding) {
                if (isEmptyByProcessed) CollectState.NotCollectByUsually
                else CollectState.CollectByUsually
            } else {
                if (isEmptyByProcessed) CollectState.NotCollectByProcessed
                else CollectState.CollectByProcessed
            }
        }catch (e: ConcurrentModificationException){
            AnalyticsLogger.logCaughtException(CatchExceptionType.ConcurrentModificationException,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExploreRepository.statusText)
        }
    }

    /**
     * Synchronized on this view model, so concurrent calls read collectState one at a time.
     */
    @Synchronized
    fun adjustCount(num: Int): Int {
        // For example, with CollectByUsually, 5 gives 4, and with NotCollectByProcessed, 5 stays
        // 5.
        return when (collectState) {
            CollectState.NotCollectByUsually    -> num + 1
            CollectState.CollectByUsually       -> num - 1
            CollectState.NotCollectByProcessed  -> num
            CollectState.CollectByProcessed     -> num + 1
        }.also {
            collectState = when (collectState) {
                CollectState.NotCollectByUsually    -> CollectState.NotCollectByUsually
                CollectState.CollectByUsually       -> CollectState.CollectByUsually
                else -> collectState
            }
        }
    }

    fun reloadTypes(){
        viewModelScope.launch(Dispatchers.IO) {
            // copy is shallow, so each new ExploreType still shares its typeContent list with the
            // repository's.
            SortedTypesEmitter(this@ExploreViewModel, ExploreRepository.types.map(ExploreType::copy)) }
    }

    companion object {
        /**
         * postValue may be called from any thread, and observers get the value later on the main
         * thread.
         */
        fun setLoading(model: ExploreViewModel, loading: Boolean) = model.isLoading.postValue(loading)

        fun loadData(model: ExploreViewModel) {
            model.refreshCount()
            model.reloadTypes()
        }
    }

}
