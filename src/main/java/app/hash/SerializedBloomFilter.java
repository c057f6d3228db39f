/*
 * Serialization proxy for BloomFilter: it stores a snapshot of the bit words plus the hash count,
 * funnel and strategy. readResolve rebuilds an equivalent BloomFilter, and the set-bit count is
 * recomputed from the words instead of being stored.
 */
package app.hash;

import com.google.common.hash.BloomFilter;
import com.google.common.hash.Funnel;

import java.io.Serializable;

public final class SerializedBloomFilter implements Serializable {
    private static final long serialVersionUID = 1;
    public final long[] data;
    public final int numHashFunctions;
    public final Funnel funnel;
    public final FilterStrategy strategy;

    public SerializedBloomFilter(BloomFilter bloomFilter) {
        // Copies the words one at a time, so the snapshot may mix old and new words if the filter
        // is written during the copy.
        this.data = AtomicBitSet.toLongArray(bloomFilter.bits.bits);
        this.numHashFunctions = bloomFilter.numHashFunctions;
        this.funnel = bloomFilter.funnel;
        this.strategy = bloomFilter.strategy;
    }

    public Object readResolve() {
        // AtomicBitSet(long[]) rejects an empty word array, so a proxy with no data fails on
        // deserialization.
        return new BloomFilter(new AtomicBitSet(this.data), this.numHashFunctions, this.funnel, this.strategy, null);
    }
}
