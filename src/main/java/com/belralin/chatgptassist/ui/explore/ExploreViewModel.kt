package com.belralin.chatgptassist.ui.explore

import Q5.h_2
import Q5.synchronized__2
import analytics.AnalyticsLogger
import app.explore.ExploreRepository
import app.explore.coroutine.SortedTypesEmitter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.chatgptassist.ui.explore.data.CollectState
import com.belralin.chatgptassist.ui.explore.data.ExploreType
import com.belralin.chatgptassist.util.CatchExceptionType
import strings.StringDecoder
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.ConcurrentModificationException

class ExploreViewModel : ViewModel() {


    val isLoading = MutableLiveData(false)
    val typeCount = MutableLiveData<Int>()
    val collectStateLive = MutableLiveData<Int>()
    val clickFlow = MutableSharedFlow<Unit>()

    var collectState = CollectState.NotCollectByUsually
    val messageFlow = MutableSharedFlow<Unit>()
    val eventFlow = MutableSharedFlow<Unit>()
    val stateFlow = MutableSharedFlow<Unit>(replay = 1)
    val errorFlow = MutableSharedFlow<Unit>()
    var collecting = false
    val lock = Any()

    private fun refreshCount() {
        typeCount.value = ExploreRepository.types.size
    }

    // The state depends on whether the type at position 0 has any content.
    private fun updateCollectState(isAdding: Boolean) {
        try {
            val isEmptyByProcessed = ExploreRepository.types.firstOrNull { it.position ==  0 }?.typeContent.isNullOrEmpty()
            collectState = if (isAdding) {
                if (isEmptyByProcessed) CollectState.NotCollectByUsually
                else CollectState.CollectByUsually
            } else {
                if (isEmptyByProcessed) CollectState.NotCollectByProcessed
                else CollectState.CollectByProcessed
            }
        }catch (e: ConcurrentModificationException){
            AnalyticsLogger.instance.logTry(CatchExceptionType.ConcurrentModificationException,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExploreRepository.statusText)
        }
    }

    @Synchronized
    fun adjustCount(num: Int): Int {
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
        synchronized__2.extends__3(viewModelScope, h_2.for__3, null,
            SortedTypesEmitter(this, ExploreRepository.types.map(ExploreType::copy), null), 2)
    }

}
