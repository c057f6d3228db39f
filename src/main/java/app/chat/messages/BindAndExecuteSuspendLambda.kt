/*
 * Executes the existsStatement from the owning repository's statement cache in one database
 * transaction. It binds five parameters in this order: order, timestamp, rid, the constant 6, then
 * threadId. invoke returns Unit after the statement runs. When owner.database is null it returns
 * null and touches no database.
 */
package app.chat.messages

import CoroutineLaunchers.TaskScope
import app.database.observer.RoomDatabase

class BindAndExecuteSuspendLambda(
    val owner: ChatMessageRepository,
    val threadId: Long,
    val rid: Int,
    val order: String,
    val timestamp: Long

): suspend (TaskScope) -> Unit? {

    override suspend fun invoke(scope: TaskScope): Unit? {
        val preparedStatementCache = owner.database
        if (preparedStatementCache != null) {
            val _db: RoomDatabase = preparedStatementCache.database
            _db.assertNotSuspendingTransaction()
            val _stmt = preparedStatementCache.existsStatement.acquire()
            var _argIndex = 1
            _stmt.bindString(_argIndex, order)
            _argIndex = 2
            _stmt.bindLong(_argIndex, timestamp)
            _argIndex = 3
            _stmt.bindLong(_argIndex, rid.toLong())
            _argIndex = 4
            // The fourth parameter is fixed at 6 on every call; only the other four come from the
            // constructor.
            _stmt.bindLong(_argIndex, (6).toLong())
            _argIndex = 5
            _stmt.bindLong(_argIndex, threadId)
            try {
                _db.beginTransaction()
                try {
                    _stmt.execute()
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }
            } finally {
                // Releasing in the outer finally returns the statement even when the transaction
                // fails or execute throws.
                preparedStatementCache.existsStatement.release(_stmt)
            }
            return Unit
        }
        return null
    }
}
