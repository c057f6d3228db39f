package com.belralin.chatgptassist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.BusUtils
import com.belralin.chatgptassist.util.MyMMKV

class PayAndAddTokenViewModel : ViewModel() {
    val tokenAmount = MutableLiveData<Int?>(1)

    init {
        BusUtils.register(this)
        val clickAdT = MyMMKV.rewardedAdTime
        val now = System.currentTimeMillis() / 1000
        val timeGap = (now - clickAdT) / 60 //分钟

        if (timeGap >= 5) {
            tokenAmount.value = 1//能获得的tokenAmount
        } else if (timeGap < 5) {
            tokenAmount.value = 3//能获得的tokenAmount
        }

    }

    /** The rewarded-ad step the page shows: 0 loading, 1 watch the video, 2 tokens added, 3 count down. */
    val loadingState = MutableLiveData<Int?>()

    /** Sets the step, as the count-down does when it runs out. */
    val payStep = PayStep(loadingState)

    class PayStep(private val state: MutableLiveData<Int?>) {
        fun setStep(step: Int) {
            state.value = step
        }
    }

    // Created after the token amount check, showing ads only to non-VIP users
    val showAd = MutableLiveData<Boolean?>(!MyMMKV.getIsVip())

    override fun onCleared() {
        super.onCleared()
        BusUtils.unregister(this)
    }
}
