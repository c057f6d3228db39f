package app.ranges

import app.progression.ProgressionMath

abstract class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char = start
    val last: Char = ProgressionMath.getProgressionLastElement(start.code, endInclusive.code, 1).toChar()
    val step: Int = 1

    final override fun iterator(): CharIterator {
        return CharProgressionIterator(first, last, step)
    }
}
