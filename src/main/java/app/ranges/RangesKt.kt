/*
 * Range helpers for Int, Long, Float, Double and comparable values: each coerceIn clamps into
 * closed bounds and throws IllegalArgumentException when those bounds are empty, step builds a
 * stepped IntProgression, and until builds a half-open IntRange.
 */
package app.ranges

fun step(step: Int, range: IntRange): IntProgression {
    // The sign of range.step picks the direction; an IntRange has step 1, so step(2, 1..10) calls
    // fromClosedRange(1, 10, 2) and yields 1, 3, 5, 7, 9.
    if (step > 0) {
        return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
    }
    throw IllegalArgumentException("Step must be positive, was: " + step + ".")
}

fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue <= maximumValue) {
        // For example 15.coerceIn(0, 10) is 10 and -3.coerceIn(0, 10) is 0; a minimum equal to the
        // maximum is allowed.
        if (this < minimumValue) {
            return minimumValue
        }
        return if (this > maximumValue) maximumValue else this
    }
    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
}

fun Int.coerceIn(range: IntRange): Int {
    if (!range.isEmpty()) {
        if (this < range.first) {
            return range.first
        }
        return if (this > range.last) range.last else this
    }
    throw IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".")
}

infix fun Int.until(to: Int): IntRange {
    // to - 1 would overflow at Int.MIN_VALUE, so that case returns EMPTY; otherwise 5 until 8 is
    // 5..7 and 5 until 5 is the empty 5..4.
    if (to > Int.MIN_VALUE) {
        return IntRange(this, to - 1)
    }
    return IntRange.EMPTY
}

fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue <= maximumValue) {
        if (this < minimumValue) {
            return minimumValue
        }
        return if (this > maximumValue) maximumValue else this
    }
    throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
}

fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
    // Bounds are checked before the value, and a NaN value fails both comparisons below, so it
    // comes back unchanged.
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
    }
    if (this < minimumValue) {
        return minimumValue
    }
    return if (this > maximumValue) maximumValue else this
}

fun Long.coerceIn(range: LongRange): Long {
    if (!range.isEmpty()) {
        if (this < range.first) {
            return range.first
        }
        return if (this > range.last) range.last else this
    }
    throw IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".")
}

fun Float.coerceAtMost(maximumValue: Float): Float {
    // For example 2.5f.coerceAtMost(1f) is 1f; there is no lower bound.
    return if (this > maximumValue) maximumValue else this
}

fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".")
    }
    if (this < minimumValue) {
        return minimumValue
    }
    return if (this > maximumValue) maximumValue else this
}

fun Comparable<*>.coerceIn(range: ZeroFloatRange): Comparable<*> {
    var value: Comparable<*> = this
    // lessThanOrEqual decides each comparison against 0.0f; when either one-sided test holds the
    // value becomes 0.0f, otherwise it is returned as is.
    if (ZeroFloatRange.lessThanOrEqual(value, 0.0f) && !ZeroFloatRange.lessThanOrEqual(0.0f, value)) {
        value = 0.0f
    } else if (ZeroFloatRange.lessThanOrEqual(0.0f, value) && !ZeroFloatRange.lessThanOrEqual(value, 0.0f)) {
        value = 0.0f
    }
    return value
}
