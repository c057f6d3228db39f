/*
 * Thin wrapper over a compiled SQLiteStatement; parameter indexes are 1-based as in SQLite, and
 * bind and bindLong both bind a long.
 */
package app.database.statement

import android.database.sqlite.SQLiteStatement

/** A compiled write statement of the app's database. */
class StatementBinder(private val statement: SQLiteStatement) {
    fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)

    fun bind(index: Int, value: Long) = statement.bindLong(index, value)

    fun bindString(index: Int, value: String) = statement.bindString(index, value)

    fun execute() = statement.execute()

    /**
     * executeInsert returns the new row id, or -1 when the insert fails.
     */
    fun executeInsert(): Long = statement.executeInsert()

    fun executeUpdateDelete(): Int = statement.executeUpdateDelete()

    fun clearBindings() = statement.clearBindings()
}
