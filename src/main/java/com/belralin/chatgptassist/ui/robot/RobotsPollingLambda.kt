package com.belralin.chatgptassist.ui.robot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Every 6 s, starts one round and waits for it, as long as the scope is active
suspend fun RobotsFragment.pollRobots(scope: CoroutineScope) {
  delay(6000L)
  while (scope.isActive) {
    val job = scope.launch {
      this@pollRobots.runRobotsDelay()
    }
    delay(6000L)
    job.join()
  }
}
