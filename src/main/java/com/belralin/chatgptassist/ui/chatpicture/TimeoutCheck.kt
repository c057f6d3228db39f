package com.belralin.chatgptassist.ui.chatpicture

import app.chat.messages.QueryParams
import app.robot.CustomRobot

private class TimeoutCheck(private val viewModel: ChatPictureViewModel) : suspend (QueryParams) -> CustomRobot {
    override suspend fun invoke(item: QueryParams): CustomRobot {
        val isTimeout = System.currentTimeMillis() - item.expiresAt >= viewModel.cacheDurationMillis
        return CustomRobot(item, isTimeout)
    }
}
