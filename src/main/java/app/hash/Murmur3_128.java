/*
 * Seeded 128-bit hasher whose seed starts the lanes in hashObject. Equality and hashCode depend
 * only on the seed, and toString names the function and its seed.
 */
package app.hash;

import app.text.DataClassStringBuilder;

import java.io.Serializable;

public final class Murmur3_128 extends Murmur3Hasher implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * Shared instance seeded with 0.
     */
    public static final Murmur3_128 DEFAULT = new Murmur3_128(0);
    public final int seed;

    static {
        // Builds an instance seeded with Clock.START_TIME, which makes Clock load; the instance is
        // not stored.
        new Murmur3_128(Clock.START_TIME);
    }

    public Murmur3_128(int i) {
        this.seed = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Murmur3_128) {
            return this.seed == ((Murmur3_128) obj).seed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs in the class's hash so the result is not just the raw seed.
        return this.seed ^ Murmur3_128.class.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the text from the "Hashing.murmur3_128(" prefix, the seed and a closing ")" via
        // DataClassStringBuilder.appendTail.
        return DataClassStringBuilder.appendTail(new StringBuilder("Hashing.murmur3_128("), this.seed, ")");
    }
}
