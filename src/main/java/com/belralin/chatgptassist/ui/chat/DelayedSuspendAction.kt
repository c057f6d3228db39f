/*
 * Suspends the calling coroutine for 600 ms without blocking its thread.
 */
package com.belralin.chatgptassist.ui.chat

import kotlinx.coroutines.delay

suspend fun DelayedSuspendAction() = delay(600L)
