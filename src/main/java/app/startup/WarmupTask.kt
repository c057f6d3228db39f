package app.startup

import app.consent.ChatRepository

internal suspend fun WarmupTask() {
    ChatRepository(6).warmUp()
}
