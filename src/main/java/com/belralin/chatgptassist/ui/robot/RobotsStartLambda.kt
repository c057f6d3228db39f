/*
 * Runs polling on the Default dispatcher; cancelling this scope ends the loop.
 */
package com.belralin.chatgptassist.ui.robot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RobotsFragment.startRobots() {
  withContext(Dispatchers.Default) {
    this@startRobots.pollRobots(this)
  }
}
