/*
 * Suspend wrapper that clears the image cache held by ExploreRepository.
 */
package com.belralin.chatgptassist.ui.main

import app.explore.ExploreRepository

suspend fun IdleWaitCoroutine() {
    ExploreRepository.clearImageCache()
}
