/*
 * Wraps an item in a CustomRobot with flag 1 once the time since expiresAt reaches the cache
 * duration, else 0. For example, expiresAt 1000, now 6000 and duration 5000 give 1.
 */
package com.belralin.chatgptassist.ui.chatpicture

import app.chat.messages.QueryParams
import app.robot.CustomRobot

internal class TimeoutCheck(private val viewModel: ChatPictureViewModel) : suspend (QueryParams) -> CustomRobot {
    override suspend fun invoke(item: QueryParams): CustomRobot {
        val isTimeout = System.currentTimeMillis() - item.expiresAt >= viewModel.cacheDurationMillis
        return CustomRobot(item, if (isTimeout) 1 else 0)
    }
}
