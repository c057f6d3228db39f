/*
 * After an initial 15 second wait, shows one of five waiting messages, picked at random, as a
 * toast every 15 seconds until the given scope is no longer active.
 */
package com.belralin.chatgptassist.ui.chatpicture

import app.coroutine2.AppContextHolder
import app.util.HandlerFactory
import com.belralin.chatgptassist.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 周期性显示等待提示。
 */
suspend fun toastWait(scope: CoroutineScope) {
    if (!scope.isActive) return

    delay(15000)

    while (true) {
        val list = listOf(
            AppContextHolder.getString(R.string.toast_create_image_wait_1),
            AppContextHolder.getString(R.string.toast_create_image_wait_2),
            AppContextHolder.getString(R.string.toast_create_image_wait_3),
            AppContextHolder.getString(R.string.toast_create_image_wait_4),
            AppContextHolder.getString(R.string.toast_create_image_wait_5)
        )

        HandlerFactory.showToast(list.random())

        // The loop ends only here, or when cancellation of the calling coroutine interrupts a
        // delay.
        if (!scope.isActive) return

        delay(15000)
    }
}
