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

    // Created after the token amount check, showing ads only to non-VIP users
    val showAd = MutableLiveData<Boolean?>(!MyMMKV.getIsVip())

    override fun onCleared() {
        super.onCleared()
        BusUtils.unregister(this)
    }
}
