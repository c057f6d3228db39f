/*
 * Keeps closeables in insertion order until the registry is closed.
 */
package app.closeables

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CloseableRegistry {
    @Volatile
    var closed = false
    val lock = DefaultOption()
    val closeables: MutableSet<AutoCloseable> = LinkedHashSet()
    val tags: Map<String?, Any?> = LinkedHashMap<String?, Any?>()
    fun addCloseable(closeable: AutoCloseable) {
        // Once the registry is marked closed, a new closeable is closed at once instead of being
        // stored.
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    companion object {
        fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable == null) return
            try {
                closeable!!.close()
            } catch (e: Exception) {
                // A failure in close is rethrown wrapped in a RuntimeException rather than being
                // swallowed.
                throw RuntimeException(e)
            }
        }
    }
}
