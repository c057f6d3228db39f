/*
 * Adapts a java.util.Random to the Kotlin Random API; each override forwards to randomSource,
 * which is read on every call.
 */
package app.random

import kotlin.random.Random

/**
 * Kotlin [Random] that hands every call to the [java.util.Random] given by [randomSource].
 */
abstract class RandomBridge : Random() {

    abstract val randomSource: java.util.Random

    /**
     * Keeps the top bitCount bits of one nextInt: 8 gives ushr 24, so a value in 0..255; for 0 the
     * mask becomes 0, so 0 is returned.
     */
    final override fun nextBits(bitCount: Int): Int =
        (randomSource.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    final override fun nextBoolean(): Boolean = randomSource.nextBoolean()

    final override fun nextBytes(array: ByteArray): ByteArray {
        randomSource.nextBytes(array)
        return array
    }

    final override fun nextDouble(): Double = randomSource.nextDouble()

    final override fun nextFloat(): Float = randomSource.nextFloat()

    final override fun nextInt(): Int = randomSource.nextInt()

    final override fun nextInt(bound: Int): Int = randomSource.nextInt(bound)

    final override fun nextLong(): Long = randomSource.nextLong()
}
