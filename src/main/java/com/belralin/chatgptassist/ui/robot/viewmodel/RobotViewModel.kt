package com.belralin.chatgptassist.ui.robot.viewmodel

import androidx.lifecycle.ViewModel
import app.robot.content.RobotContentItem
import app.robot.content.RobotContentLoadLambda
import kotlinx.coroutines.flow.MutableSharedFlow

class RobotViewModel : ViewModel() {

    val messages = MutableSharedFlow<List<RobotContentItem>>()

    /** The robots list, as the robots tab collects it. */
    val robotsList get() = messages

    /** Builds the robots list and emits it to [messages]. */
    suspend fun loadData() = RobotContentLoadLambda(this)()
}
