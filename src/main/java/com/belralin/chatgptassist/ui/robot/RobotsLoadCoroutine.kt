/*
 * Runs the view model's loadData on the IO dispatcher and suspends until it returns.
 */
package com.belralin.chatgptassist.ui.robot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RobotsFragment.loadRobotContent() {
    val model = mViewModel
    withContext(Dispatchers.IO) {
        model.loadData()
    }
}
