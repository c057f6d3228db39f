/*
 * Suspends the caller for 200 ms without blocking its thread.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.delay

suspend fun Delay200Coroutine() {
    delay(200L)
}
