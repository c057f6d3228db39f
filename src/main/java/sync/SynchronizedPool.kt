/*
 * Wraps ObjectPool's pop and release in one shared lock, so threads take and return instances one
 * at a time.
 */
package sync

import app.pool.ObjectPool

class SynchronizedPool(capacity: Int) : ObjectPool<Any>(capacity) {
    val lock = Any()

    override fun pop(): Any? = synchronized(lock) { super.pop() }

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
}
