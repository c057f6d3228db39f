/*
 * Reads the first column of every row a query returns into a list, or returns null when no
 * database is attached.
 */
package app.chat.messages

import app.coroutine2.Coroutines
import app.query.QueryFactory

fun ChatMessageRepository.queryStringsAction(): ArrayList<String>? {
    val db = database ?: return null
    // Decoded but not used
    i1.finally__2.new__3(byteArrayOf(), byteArrayOf())
    val sql = i1.finally__2.new__3(byteArrayOf(), byteArrayOf())
    val statement = QueryFactory.acquire(0, sql)
    val db2 = db.database
    db2.assertNotSuspendingTransaction()
    val cursor = Coroutines.AppContextHolder.query(db2, statement)
    return try {
        val result = ArrayList<String>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(cursor.getString(0))
        }
        result
    } finally {
        // Closes the cursor and releases the statement whether or not reading throws.
        cursor.close()
        statement.release()
    }
}
