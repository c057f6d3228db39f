/*
 * A fixed-capacity stack of reusable instances in an array, 256 slots unless a positive size is
 * given; push and release add at index count, pop takes from the top.
 */
package app.pool

open class ObjectPool<T : Any> {
    val items: Array<Any?>

    constructor() {
        this.items = arrayOfNulls(256)
    }

    constructor(size: Int) {
        if (size <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls(size)
    }

    var count = 0

    /**
     * When the pool is full the instance is dropped without notice.
     */
    open fun push(instance: T) {
        if (count < items.size) {
            items[count] = instance
            count++
        }
    }

    open fun pop(): T? {
        if (count > 0) {
            val index = count - 1
            // Unchecked cast; slots below count hold only values added through push or release.
            val item = items[index] as T
            // Clearing the slot keeps the pool from holding a reference to an item it has handed
            // out.
            items[index] = null
            count--
            return item
        }
        return null
    }

    /**
     * Unlike push, checks by identity and throws if this instance is already pooled; returns false
     * when full.
     */
    open fun release(instance: T): Boolean {
        for (i in 0 until count) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (count < items.size) {
            items[count] = instance
            count++
            return true
        }
        return false
    }
}
