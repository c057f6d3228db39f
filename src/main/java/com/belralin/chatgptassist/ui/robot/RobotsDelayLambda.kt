/*
 * Stops the Lottie animation on the main thread, then waits six seconds on the caller's
 * dispatcher.
 */
package com.belralin.chatgptassist.ui.robot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun RobotsFragment.runRobotsDelay() {
  withContext(Dispatchers.Main) {
    this@runRobotsDelay.stopLottieAnimation()
  }
  delay(6000L)
}
