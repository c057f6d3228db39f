/*
 * Wraps a QueryParams as a chat list item, copying its fields once at construction under robot
 * names, plus a caller-given position.
 */
package app.robot

import app.chat.messages.QueryParams

class CustomRobot(param: QueryParams, val position: Int) : ChatItem() {
    val id: Int
    val level: Int
    val name: String
    val timestamp: Long
    val type: Int
    val sortOrder: Int
    val greeting: String

    init {
        id = param.cachedHash
        level = param.flags
        name = param.key
        type = param.limit
        timestamp = param.expiresAt
        sortOrder = param.version
        greeting = param.tag
    }
}
