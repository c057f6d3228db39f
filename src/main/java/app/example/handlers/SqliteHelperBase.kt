/*
 * Abstract base for database helpers that carry a schema version and whose lifecycle hooks each
 * take an ActionContext, plus a static helper that deletes a database file by path.
 */
package app.example.handlers

import app.database.observer.ListMessage
import database.ActionContext
import java.io.File

abstract class SqliteHelperBase(@JvmField val version: Int) {
    companion object {

        @JvmStatic
        fun deleteDatabaseFile(dbPath: String) {
            // An in-memory database has no file, so ":memory:" in any letter case is skipped.
            if (dbPath.equals(":memory:", ignoreCase = true)) {
                return
            }
            // Blank paths (control characters and spaces only) are skipped
            if (dbPath.trim { it <= ' ' }.isEmpty()) {
                return
            }
            // Any exception from deleteDatabase is caught and dropped, and its boolean result is
            // ignored, so the call returns normally either way.
            try {
                val file = File(dbPath)
                android.database.sqlite.SQLiteDatabase.deleteDatabase(file)
            } catch (e: Exception) {
            }
        }
    }
    abstract fun onCreateTables(db: ActionContext)
    abstract fun onSchemaReady(db: ActionContext)
    abstract fun getDao(db: ActionContext): ListMessage
    abstract fun onCreate(db: ActionContext)
    abstract fun onUpgrade(db: ActionContext, oldVersion: Int, newVersion: Int)
    abstract fun onDowngrade(db: ActionContext, oldVersion: Int, newVersion: Int)
    abstract fun onCloseDatabase(db: ActionContext)
    abstract fun onOpen(db: ActionContext)
    /**
     * The one hook with a default body, so subclasses may leave it out.
     */
    open fun onConfigure(db: ActionContext) {}
}
