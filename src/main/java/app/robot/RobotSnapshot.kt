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

    /** The row as the chat list reads it: its kind (1 user, 2 assistant, 3 error, 4 moderation, 5 examples) and text. */
    val state get() = type
    val payload get() = name

    /** The example card's category: the robot type, or for types from 2000 on the conversation's. */
    val exampleType get() = position
    val fallbackType get() = level
}
