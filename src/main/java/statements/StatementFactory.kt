/*
 * Keeps at most one compiled statement for reuse. acquire hands out the cached one or compiles a
 * new one. release clears its bindings and stores it for the next acquire. Each acquire should
 * therefore be paired with a release of the same binder.
 */
package statements

import app.database.observer.RoomDatabase
import app.database.statement.StatementBinder

/** One shared write statement of the message table; [kind] picks its SQL. */
open class StatementFactory(val database: RoomDatabase, val kind: Int) {
    /**
     * This is null before the first release and while the cached statement is lent out.
     */
    private var statement: StatementBinder? = null

    /**
     * Kinds 18 and 19 share one SQL statement. Any other unlisted kind throws when acquire first
     * compiles.
     */
    open val sql: String
        get() = when (kind) {
            15 -> "DELETE FROM message WHERE id = ?"
            16 -> "UPDATE message SET content = ?, time = ?, kind = ?, status = ?, chat_id = ? WHERE id = ?"
            17 -> "UPDATE message SET content = ?, time = ?, kind = ?, status = ?, tag = ? WHERE id = ?"
            18, 19 -> "UPDATE message SET status = ? WHERE id = ?"
            20 -> "UPDATE message SET status = ?, time = ? WHERE id = ?"
            21 -> "UPDATE message SET content = ?, time = ?, kind = ?, status = ? WHERE id = ?"
            else -> throw UnsupportedOperationException("no statement of kind $kind")
        }

    /**
     * If a second caller acquires while the cached statement is out, it gets a freshly compiled
     * one. Whichever binder is released last replaces the cache.
     */
    @Synchronized
    fun acquire(): StatementBinder = statement?.also { statement = null }
        ?: StatementBinder(database.compileStatement(sql))

    @Synchronized
    fun release(binder: StatementBinder) {
        // Clearing the bindings keeps the next user from inheriting values bound for an earlier
        // row.
        binder.clearBindings()
        statement = binder
    }
}
