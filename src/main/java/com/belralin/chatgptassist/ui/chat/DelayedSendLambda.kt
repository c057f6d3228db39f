/*
 * Waits 300 ms inside a coroutine and then calls the activity's sendMessage.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.delay

class DelayedSendLambda(
    private val activity: ChatActivity
) {

    suspend fun run() {
        delay(300)
        activity.sendMessage()
    }
}
