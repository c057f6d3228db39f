/*
 * Fills key lookups for the part of one interval that lies inside the index window [class__2,
 * const__3]. For each index in that overlap, it builds a key and records the key-to-index pair in
 * an ObjectIndexTable and the key in a KeyRange array.
 */
package androidx.compose.foundation.lazy.layout

import hashing.ObjectIndexTable
import keybuffers.KeyRange
import kotlin.jvm.internal.Lambda

class instanceof__2(
    @JvmField val class__2: Int,
    @JvmField val const__3: Int,
    @JvmField val final__3: ObjectIndexTable,
    @JvmField val super__3: KeyRange,
) : Lambda<Unit>(1), (case_) -> Unit {

    override fun invoke(tmpInterval: case_) {
        val content = tmpInterval.new__3
        val delta = tmpInterval.if__3
        var index = Math.max(this.class__2, delta)
        // The interval covers global indices from if__3 up to if__3 + for__3 - 1. For example,
        // start 8 and size 3 give last = 10, and with the window [5, 12] the loop visits 8 through
        // 10.
        val last = tmpInterval.for__3 + delta - 1
        val end = Math.min(this.const__3, last)
        // If the window and the interval do not overlap, index is greater than end and nothing is
        // written.
        if (index <= end) {
            while (true) {
                val keyFun = content.keyFactory as ((Any?) -> Any?)?
                val key = keyFun?.invoke(index - delta) ?: DefaultLazyKey(index)
                val keyCache = this.final__3
                var insertionIndex = keyCache.findInsertSlot(key)
                // A negative slot is the bitwise complement of the insertion position.
                if (insertionIndex < 0) {
                    insertionIndex = insertionIndex.inv()
                }
                keyCache.keys[insertionIndex] = key
                keyCache.values[insertionIndex] = index
                val keyBuffer = this.super__3
                (keyBuffer.keys as Array<Any?>)[index - keyBuffer.start] = key
                // The loop checks for end before it increments, so an end of Int.MAX_VALUE never
                // causes an overflow.
                if (index == end) {
                    break
                }
                index++
            }
        }
    }
}
