/*
 * Long progression with a fixed step of 1 whose iterator hands first, last and step to
 * LongProgressionIterator; last is set in init before step is assigned, so init uses the literal
 * 1.
 */
package app.ranges

abstract class LongProgression(start: Long, endInclusive: Long) : Iterable<Long> {
    @JvmField val first: Long = start
    @JvmField val last: Long

    init {
        var end = endInclusive
        if (start < end) {
            // Moves the end onto the last value reachable from start with a step of 1.
            val endMod = end % 1L
            val endRem = if (endMod < 0L) endMod + 1L else endMod
            val startMod = start % 1L
            val diff = (endRem - (if (startMod < 0L) startMod + 1L else startMod)) % 1L
            // With a step of 1 every remainder is 0, so start 3 and end 10 leave last at 10.
            end -= if (diff < 0L) diff + 1L else diff
        }
        last = end
    }

    val step: Long = 1L

    final override fun iterator(): Iterator<Long> {
        return LongProgressionIterator(first, last, step)
    }
}
