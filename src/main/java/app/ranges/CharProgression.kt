/*
 * Iterable run of chars from first to last with a fixed step of 1, walked by
 * CharProgressionIterator.
 */
package app.ranges

abstract class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char = start
    val last: Char = endInclusive
    val step: Int = 1

    final override fun iterator(): CharIterator {
        return CharProgressionIterator(first, last, step)
    }
}
