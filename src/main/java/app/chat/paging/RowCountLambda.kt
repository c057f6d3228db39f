/*
 * Counts the source query's rows by wrapping its SQL in a COUNT(*) subquery with the same bound
 * arguments, stores that count on the source, then loads the page data using it.
 */
package app.chat.paging

import androidx.paging.O0_2
import app.chat.messages.RoomLimitOffsetPagingSource
import app.chat.paging.util.loadFromDatabase

class RowCountLambda(
    private val source: RoomLimitOffsetPagingSource,
    private val config: O0_2
)  {

public final suspend fun invoke(): Any? {

            val sourceQuery = source.sourceQuery
            val transactionDb = source.database

            // Count the rows of the source query with the same bound arguments
            val countQuery = PreparedQueryPool.acquire(sourceQuery.argCount, "SELECT COUNT(*) FROM ( ${sourceQuery.sql} )")
            countQuery.bindTo(sourceQuery)

            // Stays 0 when the cursor returns no first row.
            var count = 0
            val cursor = transactionDb.query(countQuery, null)
            try {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0)
                }
            } finally {
                // The cursor and the pooled query are released even when reading fails.
                cursor.close()
                countQuery.release()
            }
            // COUNT(*) is never negative, so after this later loads no longer see -1.
            source.invalidCount.set(count)

            return loadFromDatabase(config, source.sourceQuery, transactionDb, count, source::convertRows)
        }

}
