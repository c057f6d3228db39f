package app.robot

import app.chat.messages.QueryParams

class RobotSnapshot(param: QueryParams) : ChatItem() {
    val id: Int
    val level: Int
    val name: String
    val timestamp: Long
    val type: Int
    val variant: Int
    val sortOrder: Int
    val position: Int

    init {
        id = param.cachedHash
        level = param.flags
        name = param.key
        type = param.limit
        timestamp = param.expiresAt
        sortOrder = param.offset
        position = param.version
        variant = param.priority
    }
}
