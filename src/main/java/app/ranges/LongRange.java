/*
 * Closed long range first..last built on LongProgression. Equality is by value, and every empty
 * range (first > last) equals every other empty range.
 */
package app.ranges;

import org.jetbrains.annotations.NotNull;

public final class LongRange
        extends LongProgression
         {

    @NotNull
    public static final IntRangeCompanion Companion = new IntRangeCompanion();

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LongRange)) return false;
        return !this.isEmpty() || !((LongRange)o).isEmpty()
                ? this.first == ((LongRange)o).first
                && this.last == ((LongRange)o).last : true;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which matches their mutual equality. Otherwise each
        // bound is folded to 32 bits and combined as 31·first + last, so 1..3 gives 34.
        if (this.isEmpty()) return -1;
        long l = this.first;
        long l2 = this.last;
        return (int)(31 * (l ^ l >>> 32) + (l2 ^ l2 >>> 32));
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.first);
        sb.append("..");
        sb.append(this.last);
        return sb.toString();
    }

    public LongRange(long l, long l2) {
        super(l, l2);
    }
}
