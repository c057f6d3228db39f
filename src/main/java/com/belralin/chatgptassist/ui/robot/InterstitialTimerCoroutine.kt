/*
 * Stamps the current time into MyMMKV's ad time control, then emits true to resultFlowInRobot.
 */
package com.belralin.chatgptassist.ui.robot

import com.belralin.chatgptassist.util.MyMMKV

suspend fun RobotsFragment.runInterstitialTimer() {
    MyMMKV.setInterstitialAdAndNativeAdTimeControl(System.currentTimeMillis())
    resultFlowInRobot.emit(true)
}
