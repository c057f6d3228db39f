/*
 * Clears the whole message table in one transaction. After the commit, RoomDatabase notifies its
 * observers, so the paging sources on the table reload.
 */
package app.chat.messages

import java.util.concurrent.Callable

/** Deletes every message row. */
class DaoTask(private val dao: PreparedStatementCache, private val kind: Int) : Callable<Unit> {
    override fun call() {
        val db = dao.database
        db.beginTransaction()
        try {
            db.db.delete("message", null, null)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
