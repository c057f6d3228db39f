/*
 * Closed char range whose equality and hash treat every empty range alike: all empty ranges are
 * equal and hash to -1, while others compare first and last.
 */
package app.ranges

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    override fun equals(obj: Any?): Boolean {
        if (obj is CharRange) {
            if (isEmpty() && obj.isEmpty()) {
                return true
            }
            val charRange: CharRange = obj
            if (first == charRange.first) {
                if (last == charRange.last) {
                    return true
                }
            }
            return false
        }
        return false
    }

    override fun hashCode(): Int {
        if (isEmpty()) {
            return -1
        }
        // For example 'a'..'c' hashes to 97 * 31 + 99 = 3106.
        return first.code * 31 + last.code
    }

    fun isEmpty(): Boolean {
        if (first > last) {
            return true
        }
        return false
    }

    override fun toString(): String {
        return first.toString() + ".." + last
    }

    companion object {
        /**
         * First is above last here, so isEmpty is true for EMPTY.
         */
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
