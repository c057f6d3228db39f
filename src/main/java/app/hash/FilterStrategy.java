/*
 * Serializable strategy that puts objects into, or tests them against, an AtomicBitSet by funnel
 * and hash count.
 */
package app.hash;

import com.google.common.hash.Funnel;

import java.io.Serializable;

public interface FilterStrategy extends Serializable {
    <T> boolean put(T object, Funnel<? super T> funnel, int numHashFunctions, AtomicBitSet bits);

    <T> boolean mightContain(T object, Funnel<? super T> funnel, int numHashFunctions, AtomicBitSet bits);

    int ordinal();
}
