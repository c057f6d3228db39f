package app.database.observer

/** A read query and the values bound to its parameters. */
class PreparedQuery(val sql: String, argCount: Int) {
    val args = arrayOfNulls<Any>(argCount)

    fun bindLong(index: Int, value: Long) {
        args[index - 1] = value
    }

    fun bindString(index: Int, value: String) {
        args[index - 1] = value
    }

    fun release() = Unit
}
