/*
 * A RandomBridge whose source and bounded draws all use the current thread's ThreadLocalRandom, so
 * threads never share one generator.
 */
package app.random2

import app.random.RandomBridge
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class Java7Random : RandomBridge() {
    /**
     * Fetched again on each access; the returned generator belongs to the calling thread and
     * shouldn't be passed to another.
     */
    override val randomSource: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(fromInclusive: Int, untilExclusive: Int): Int =
        ThreadLocalRandom.current().nextInt(fromInclusive, untilExclusive)

    override fun nextLong(fromInclusive: Long, untilExclusive: Long): Long =
        ThreadLocalRandom.current().nextLong(fromInclusive, untilExclusive)

    override fun nextLong(until: Long): Long =
        ThreadLocalRandom.current().nextLong(until)

    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)
}
