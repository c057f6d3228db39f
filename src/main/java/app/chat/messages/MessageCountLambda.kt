/*
 * Runs the DAO's insertOrReplaceStatement with 1, minId and maxId bound in that order inside a
 * transaction, and returns the number of affected rows, or null when the repository has no DAO.
 */
package app.chat.messages

class MessageCountLambda(
    private val repository: ChatMessageRepository,
    private val minId: Int,
    private val maxId: Int,
) {
    suspend operator fun invoke(): Int? {
        val dao = repository.database ?: return null
        dao.database.assertNotSuspendingTransaction()
        val _ss = dao.insertOrReplaceStatement
        val _stmt = _ss.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, 1)
        _argIndex = 2
        _stmt.bindLong(2, minId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, maxId.toLong())
        try {
            dao.database.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                dao.database.setTransactionSuccessful()
                return _result
            } finally {
                dao.database.endTransaction()
            }
        } finally {
            // The statement goes back to insertOrReplaceStatement even when the update or the
            // transaction throws.
            _ss.release(_stmt)
        }
    }
}
