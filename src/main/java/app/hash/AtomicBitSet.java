/*
 * Thread-safe bit array stored as 64-bit words in an AtomicLongArray, with a LongCounter tracking
 * how many bits are set. set and orWord change words through compare-and-set retry loops and add
 * to the counter only the bits they newly turned on. One constructor sizes the array from a bit
 * count rounded up to whole words. The other takes existing words and recounts their bits.
 * toLongArray takes word snapshots used for equality, hashing and serialization.
 */
package app.hash;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLongArray;

import app.check.FileContentReader;

public final class AtomicBitSet {

    public final AtomicLongArray bits;
    /**
     * The counter never decreases, because no method here clears bits.
     */
    public final LongCounter bitCount;

    public AtomicBitSet(long j) {
        // Rejects zero and negative sizes before any division.
        FileContentReader.checkArgument(j > 0, "data length is zero!");
        RoundingMode roundingMode = RoundingMode.CEILING;
        roundingMode.getClass();
        // j2 is the whole-word quotient and j3 the leftover bits: 100 bits give j2 = 1 and j3 =
        // 36.
        long j2 = j / 64;
        long j3 = j - (64 * j2);
        if (j3 != 0) {
            // For positive j, 64 ^ j is non-negative, so the shift yields 0 and the OR makes this
            // +1.
            int bitCount = ((int) ((64 ^ j) >> 63)) | 1;
            // roundingMode is fixed at CEILING, so a nonzero remainder adds one word: 100 bits
            // give 2 words (128 bits).
            switch (roundingMode) {
                case UNNECESSARY:
                    if (j3 != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    break;
                case DOWN:
                    break;
                case FLOOR:
                    if (bitCount < 0) {
                        j2 += (long) bitCount;
                        break;
                    }
                    break;
                case UP:
                    j2 += (long) bitCount;
                    break;
                case CEILING:
                    if (bitCount > 0) {
                        j2 += (long) bitCount;
                        break;
                    }
                    break;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    long abs = Math.abs(j3);
                    long abs2 = abs - (Math.abs(64) - abs);
                    boolean z = true;
                    if (abs2 == 0 ? (roundingMode != RoundingMode.HALF_UP && (roundingMode != RoundingMode.HALF_EVEN || (1 & j2) == 0)) : abs2 <= 0) {
                        z = false;
                    }
                    if (z) {
                        j2 += (long) bitCount;
                        break;
                    }
                    break;
                default:
                    throw new AssertionError();
            }
        }
        int i = (int) j2;
        // Fails with "Out of range" when the word count does not fit in an int.
        FileContentReader.checkLongArgument(j2, "Out of range: %s", i == j2);
        this.bits = new AtomicLongArray(i);
        this.bitCount = (LongCounter) CounterFactory.COUNTER_FACTORY.get();
    }

    /**
     * AtomicLongArray copies the given words, so later changes to jArr are not seen here.
     */
    public AtomicBitSet(long[] jArr) {
        FileContentReader.checkArgument(jArr.length > 0, "data length is zero!");
        this.bits = new AtomicLongArray(jArr);
        this.bitCount = (LongCounter) CounterFactory.COUNTER_FACTORY.get();
        // Recounts the set bits so the counter matches the supplied words.
        long j = 0;
        for (long j2 : jArr) {
            j += (long) Long.bitCount(j2);
        }
        this.bitCount.add(j);
    }

    /**
     * Reads word by word, so a copy taken during concurrent writes may mix old and new words.
     */
    public static long[] toLongArray(AtomicLongArray atomicLongArray) {
        int length = atomicLongArray.length();
        long[] jArr = new long[length];
        for (int i = 0; i < length; i++) {
            jArr[i] = atomicLongArray.get(i);
        }
        return jArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AtomicBitSet) {
            // Equality uses word contents only; the bit counters are not compared.
            return Arrays.equals(toLongArray(this.bits), toLongArray(((AtomicBitSet) obj).bits));
        }
        return false;
    }

    public final boolean get(long j) {
        // j >>> 6 selects the word, and Java masks the shift to j's low 6 bits: bit 70 is word 1,
        // bit 6.
        return (this.bits.get((int) (j >>> 6)) & (1L << ((int) j))) != 0;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(toLongArray(this.bits));
    }

    public final long bitSize() {
        // Capacity in bits, always a multiple of 64 and at least the size requested.
        return ((long) this.bits.length()) * 64;
    }

    /**
     * ORs mask j into word i, returning without a write if no new bits would be set. On success
     * the counter gains the newly set bits: word 0101 OR 0011 gives 0111, so 3 - 2 = 1 is added.
     */
    public final void orWord(int i, long j) {
        long j2;
        long j3;
        do {
            j2 = this.bits.get(i);
            j3 = j2 | j;
            if (j2 == j3) {
                return;
            }
        } while (!this.bits.compareAndSet(i, j2, j3));
        this.bitCount.add((long) (Long.bitCount(j3) - Long.bitCount(j2)));
    }

    public final boolean set(long j) {
        // Plain read first, so setting a bit that is already set needs no compare-and-set.
        if (get(j)) {
            return false;
        }
        int i = (int) (j >>> 6);
        long j2 = 1L << ((int) j);
        while (true) {
            long j3 = this.bits.get(i);
            long j4 = j3 | j2;
            // Another thread set this bit after the first check, so this call reports false and
            // leaves the counter alone.
            if (j3 == j4) {
                return false;
            }
            if (this.bits.compareAndSet(i, j3, j4)) {
                // Only the thread whose compare-and-set sets the bit increments, so each bit is
                // counted once.
                this.bitCount.increment();
                return true;
            }
        }
    }
}
