/*
 * Supplies the concrete message database. Its schema is the single message-table CREATE statement,
 * and it hands out one lazily made DAO.
 */
package com.belralin.chatgptassist.database.openaimsg

import android.content.Context
import app.chat.messages.PreparedStatementCache

/** The message table: one row a message, `chat_id` groups the rows of one conversation. */
class AppDataBase_Impl(context: Context, name: String?) : AppDataBase(context, name, listOf(CREATE)) {
    /**
     * Made on the first getMessageDao call and then reused, so every caller shares this one
     * PreparedStatementCache.
     */
    private val dao by lazy { PreparedStatementCache(this) }

    override fun getMessageDao() = dao

    companion object {
        const val TABLE = "message"
        const val CREATE = "CREATE TABLE IF NOT EXISTS message (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "content TEXT NOT NULL, time INTEGER NOT NULL, kind INTEGER NOT NULL, status INTEGER NOT NULL, " +
            "chat_id INTEGER NOT NULL, robot_type INTEGER NOT NULL, tag TEXT NOT NULL, priority INTEGER NOT NULL)"
    }
}
