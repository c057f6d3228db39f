/*
 * Deletes one conversation's message rows in a transaction, binding the id as a string parameter.
 * A commit notifies the database observers even when no row matched.
 */
package app.chat.messages

import java.util.concurrent.Callable

/** Deletes the rows of one conversation. */
class MessageIdCallable(private val dao: PreparedStatementCache, private val chatId: Int) : Callable<Unit> {
    override fun call() {
        val db = dao.database
        db.beginTransaction()
        try {
            db.db.delete("message", "chat_id = ?", arrayOf(chatId.toString()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
