/*
 * Loads a conversation into ChatLogger or seeds a new one. Existing conversations replay their
 * recent stored entries. New ones get a greeting and default entries, and those IDs go into
 * messageBuffer so DeleteChatIdsLambda can remove them later. ChatLogger.enabled stays false on
 * the replay path and becomes true only after seeding.
 */
package com.belralin.chatgptassist.ui.chat

import app.chat.messages.QueryParams
import config.AppConfig
import chatlog.ChatLogger
import app.robot.RobotPresets
import com.belralin.chatgptassist.util.MyMMKV

/**
 * 先记录提示语；若该对话已有记录，则按是否会员读取最近的条目并记入日志；
 * 否则写入欢迎消息和默认条目，并把新 ID 存入 messageBuffer。
 */
internal suspend fun ChatViewModel.ChatMessageSyncLambda(conversationId: Int) {
    ChatLogger.logWithCount(RobotPresets.getPrompt(remainingTokens), maxTokens)

    // A null apiService stops everything after the prompt log.
    val count = apiService?.queryIntById(conversationId) ?: return
    if (count != 0) {
        ChatLogger.enabled = false
        // Each branch has its own fallback: a VIP with a null vipPageSize gets 14.
        val pageSize = if (MyMMKV.getIsVip()) AppConfig.vipPageSize ?: 14 else AppConfig.freePageSize ?: 12
        val recent = apiService?.recentMessages(maxTokens, pageSize) ?: return
        recent.forEach { item ->
            if (item.limit == stateIdle) {
                // Idle entries with offset 6 are not logged.
                if (item.offset != 6) ChatLogger.logSkipped(item.key)
            } else if (item.limit == stateLoading) {
                ChatLogger.logText(item.key)
            }
        }
        return
    }

    ChatLogger.logText(RobotPresets.getGreeting(remainingTokens))
    val greetingId = apiService?.runOnIo(
        QueryParams(
            RobotPresets.getGreeting(remainingTokens),
            System.currentTimeMillis(),
            stateLoading,
            0,
            conversationId,
            remainingTokens,
            getRecentResponseState().value ?: 0,
            72
        )
    )
    // runOnIo may yield null, and DeleteChatIdsLambda skips null IDs.
    messageBuffer.add(greetingId)

    val defaultIds = RobotPresets.createDefaultRobots(
        conversationId,
        if (chatMode == 1) conversationId else getRecentResponseState().value ?: 0
    )
    for (p in defaultIds) {
        val id = apiService?.runOnIo(p)
        messageBuffer.add(id)
    }
    ChatLogger.enabled = true
}
