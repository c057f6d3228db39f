/*
 * Executes the owning repository's selectStatement inside a database transaction, after binding id
 * to the first parameter and msgId to the second. invoke returns Unit once the statement has run.
 * When owner.database is null it returns null and does nothing.
 */
package app.chat.messages

import CoroutineLaunchers.TaskScope
import app.database.observer.RoomDatabase

class BindAndExecuteIdSuspendLambda(
    val owner: ChatMessageRepository,
    val msgId: Long,
    val id: Int
    ): suspend (TaskScope) -> Unit? {

    override suspend fun invoke(scope: TaskScope): Unit? {
        val preparedStatementCache = owner.database
        if (preparedStatementCache != null) {
            val _db: RoomDatabase = preparedStatementCache.database
            _db.assertNotSuspendingTransaction()
            val _stmt = preparedStatementCache.selectStatement.acquire()
            var _argIndex = 1
            _stmt.bindLong(_argIndex, id.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, msgId)
            try {
                _db.beginTransaction()
                try {
                    _stmt.execute()
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
            } finally {
                // The release is in the outer finally, so the statement goes back to its factory
                // even if beginTransaction or execute throws.
                preparedStatementCache.selectStatement.release(_stmt)
            }
            return Unit
        }
        return null
    }
}
