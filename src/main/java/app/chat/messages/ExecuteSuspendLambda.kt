/*
 * Executes countStatement2 in a database transaction, with the constant 1 bound first and threadId
 * second. invoke returns Unit on completion, or null without any work when owner.database is null.
 * Unlike the other statement lambdas here, invoke takes no scope argument.
 */
package app.chat.messages

import app.database.observer.RoomDatabase

class ExecuteSuspendLambda(
    val owner: ChatMessageRepository,
    val threadId: Long): suspend () -> Unit? {
    override suspend fun invoke(): Unit? {
        val preparedStatementCache = owner.database
        if (preparedStatementCache != null) {
            val _db: RoomDatabase = preparedStatementCache.database
            _db.assertNotSuspendingTransaction()
            val _stmt = preparedStatementCache.countStatement2.acquire()
            var _argIndex = 1
            // The first parameter is always 1, so callers can vary only the thread.
            _stmt.bindLong(_argIndex, (1).toLong())
            _argIndex = 2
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
                // The statement is released whether or not execute or the transaction steps throw.
                preparedStatementCache.countStatement2.release(_stmt)
            }
            return Unit
        }
        return null
    }
}
