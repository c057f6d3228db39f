/*
 * A message-table statement whose SQL is always this INSERT, whatever its kind. The superclass's
 * choice by kind is never reached for it. Compiling, caching and release come from
 * StatementFactory, and bindQuery fills the eight placeholders before the statement runs.
 */
package statements

import app.chat.messages.QueryParams
import app.database.observer.RoomDatabase
import app.database.statement.StatementBinder

/** Inserts message rows. */
class HelperFactory(database: RoomDatabase, kind: Int) : StatementFactory(database, kind) {
    override val sql = "INSERT INTO message (content, time, kind, status, chat_id, robot_type, tag, priority) " +
        "VALUES (?, ?, ?, ?, ?, ?, ?, ?)"

    /**
     * Placeholders are numbered from 1 and matched by position. key goes to content, expiresAt to
     * time, limit to kind, offset to status, flags to chat_id, version to robot_type, then tag and
     * priority.
     */
    fun bindQuery(statement: StatementBinder, row: QueryParams) {
        statement.bindString(1, row.key)
        statement.bindLong(2, row.expiresAt)
        statement.bindLong(3, row.limit.toLong())
        statement.bindLong(4, row.offset.toLong())
        statement.bindLong(5, row.flags.toLong())
        statement.bindLong(6, row.version.toLong())
        statement.bindString(7, row.tag)
        statement.bindLong(8, row.priority.toLong())
    }
}
