/*
 * Suspends the caller for 300 ms without blocking its thread.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.delay

suspend fun Delay300Coroutine() {
    delay(300L)
}
