/*
 * Emits false into the fragment's send-image result flow, resetting it.
 */
package com.belralin.chatgptassist.ui.chatlist

/**
 * 发送图片结果重置
 */
internal suspend fun ChatListFragment.SendImgResetCollector() {
    getSendImgResultFlow().emit(false)
}
