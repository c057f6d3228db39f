/*
 * Runs the repository's pooled clear statement for one row inside a transaction, and does nothing
 * when no database is attached.
 */
package app.chat.messages

fun ChatMessageRepository.bindAndExecuteAction(rowId: Long, count: Int, timestamp: Long) {
    val db = database ?: return
    val db2 = db.database
    db2.assertNotSuspendingTransaction()
    val holder = db.clearStatement
    val sm = holder.acquire()
    sm.bind(1, count.toLong())
    sm.bind(2, timestamp)
    sm.bind(3, rowId)
    try {
        db2.beginTransaction()
        try {
            sm.execute()
            db2.setTransactionSuccessful()
        } finally {
            db2.endTransaction()
        }
    } finally {
        // Returns the statement to its holder even when the transaction throws.
        holder.release(sm)
    }
}
