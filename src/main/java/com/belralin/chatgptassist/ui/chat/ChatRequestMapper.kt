/*
 * Each run call wraps the stored QueryParams in a new RobotSnapshot.
 */
package com.belralin.chatgptassist.ui.chat

import app.chat.messages.QueryParams
import app.robot.RobotSnapshot

class ChatRequestMapper(private val request: QueryParams) {

    fun run(): RobotSnapshot = RobotSnapshot(request)
}
