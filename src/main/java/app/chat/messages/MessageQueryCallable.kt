/*
 * Runs a prepared message query and maps each cursor row to QueryParams. readRows is also used by
 * MessageLimitOffsetSource. The use block closes the cursor whether reading succeeds or throws.
 */
package app.chat.messages

import android.database.Cursor
import app.database.observer.PreparedQuery
import java.util.concurrent.Callable

/** Reads message rows; kind 2 gives the first row or null, the other kinds the list. */
class MessageQueryCallable(
    private val dao: PreparedStatementCache,
    private val query: PreparedQuery,
    private val kind: Int
) : Callable<Any?> {
    override fun call(): Any? = dao.database.query(query).use { cursor ->
        val rows = readRows(cursor)
        // Kind 2 is a single-row lookup, and an empty result gives null.
        if (kind == 2) rows.firstOrNull() else rows
    }

    companion object {
        fun readRows(cursor: Cursor): List<QueryParams> {
            val rows = ArrayList<QueryParams>(cursor.count)
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so
                // every query read here must select all of these columns, id included.
                fun int(column: String) = cursor.getInt(cursor.getColumnIndexOrThrow(column))
                val row = QueryParams(
                    cursor.getString(cursor.getColumnIndexOrThrow("content")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("time")),
                    int("kind"), int("status"), int("chat_id"), int("robot_type"), cursor.getString(cursor.getColumnIndexOrThrow("tag")), int("priority")
                )
                // The row id is not a constructor argument; it is stored in cachedHash after the
                // object is built.
                row.cachedHash = int("id")
                rows.add(row)
            }
            return rows
        }
    }
}
