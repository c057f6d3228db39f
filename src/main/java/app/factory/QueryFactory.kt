/*
 * Wraps an SQL string and its argument count in a new PreparedQuery, with the sql first.
 */
package app.factory

import app.database.observer.PreparedQuery

object QueryFactory {
    @JvmStatic
    fun acquire(argCount: Int, sql: String) = PreparedQuery(sql, argCount)
}
