package files

/** Names of the files the app writes. */
object AppStorage {
    /** A name no earlier file took: the time in milliseconds, counted on when two come in the same one. */
    @Synchronized
    fun newBaseName(): String {
        last = maxOf(last + 1, System.currentTimeMillis())
        return last.toString()
    }

    private var last = 0L
}
