/*
 * Handles RevenueCat customer-info updates by refreshing state in the view model chosen by kind.
 */
package com.belralin.chatgptassist.ui.chat

import androidx.lifecycle.B_2
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.belralin.chatgptassist.ui.chatpicture.ChatPictureViewModel
import com.belralin.chatgptassist.util.MyMMKV

/**
 * kind 为 0 时 target 是 ChatViewModel，否则是 ChatPictureViewModel。
 */
class SubscriptionUpdateListener(val target: B_2, val kind: Int) :
    UpdatedCustomerInfoListener {
    override fun onReceived(info: CustomerInfo) {
        when (kind) {
            0 -> {
                val model = target as ChatViewModel
                val startFlag = model.started
                val tokenOk = model.tokenOkState
                // A true started flag is consumed once: that update flips it to false and is
                // ignored, and later updates are processed.
                if (!startFlag.compareAndSet(true, false)) {
                    // With no active entitlement the model is also reselected, and non-VIP users
                    // fall back to 0.
                    if (info.entitlements.active.isEmpty()) {
                        tokenOk.catch__3(MyMMKV.tokenIsOk())
                        val modelId = if (MyMMKV.getIsVip()) MyMMKV.nowGPTModel else 0
                        model.selectModel(modelId)
                    } else {
                        tokenOk.catch__3(MyMMKV.tokenIsOk())
                    }
                }
            }
            else -> {
                // Every kind except 0 lands here; a target of another type throws
                // ClassCastException.
                val pictureModel = target as ChatPictureViewModel
                pictureModel.imageStateLiveData.catch__3(MyMMKV.nowCreateImageState())
            }
        }
    }
}
