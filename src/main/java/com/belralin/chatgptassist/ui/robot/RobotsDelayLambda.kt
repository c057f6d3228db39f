package com.belralin.chatgptassist.ui.robot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun RobotsFragment.runRobotsDelay() {
  withContext(Dispatchers.Main) {
    this@com.belralin.chatgptassist.ui.robot.StopLottieAnimationCoroutine()
  }
  delay(6000L)
}
