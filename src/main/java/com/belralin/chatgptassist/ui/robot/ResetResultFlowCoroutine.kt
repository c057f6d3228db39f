/*
 * Emits false to resultFlowInRobot; the mode-0 collector ignores false, so no navigation follows.
 */
package com.belralin.chatgptassist.ui.robot

suspend fun RobotsFragment.resetResultFlow() {
    resultFlowInRobot.emit(false)
}
