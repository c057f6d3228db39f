/*
 * Collects resultFlowInRobot with a mode-0 collector, so each emitted Boolean can trigger
 * navigation.
 */
package com.belralin.chatgptassist.ui.robot

suspend fun RobotsFragment.collectResultFlow() {
    resultFlowInRobot.collect(RobotsFlowCollector(this, 0))
}
