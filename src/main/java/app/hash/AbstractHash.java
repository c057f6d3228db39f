/*
 * Base for hash values that casts this and the other object to ByteArrayHash for equality, hashing
 * and hex rendering, so any other subclass throws ClassCastException. Equality compares bytes,
 * hashCode packs leading bytes little-endian, and toString prints two lowercase hex digits per
 * byte.
 */
package app.hash;

import com.google.common.base.Preconditions;

public abstract class AbstractHash {

    /**
     * Shared lowercase hex table, indexed by a 4-bit value.
     */
    public static final char[] HEX_DIGITS;
    static {
        HEX_DIGITS = "0123456789abcdef".toCharArray();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (obj instanceof AbstractHash) {
            AbstractHash abstractHash = (AbstractHash) obj;
            byte[] bArr = ((ByteArrayHash) this).bytes;
            // Bit lengths are compared first; unequal lengths fall through to false.
            if (bArr.length * 8 == ((ByteArrayHash) abstractHash).bytes.length * 8) {
                byte[] bArr2 = ((ByteArrayHash) abstractHash).bytes;
                if (bArr.length != bArr2.length) {
                    equals = false;
                } else {
                    int i = 1;
                    // Every byte is compared and the results are ANDed with no early exit, so the
                    // loop always runs the full length.
                    for (int i2 = 0; i2 < bArr.length; i2++) {
                        i &= bArr[i2] == bArr2[i2] ? 1 : 0;
                    }
                    equals = i != 0;
                }
                if (equals) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        byte[] bArr = ((ByteArrayHash) this).bytes;
        // With at least 4 bytes, only the first four count, little-endian: bytes 01 02 03 04 give
        // 0x04030201.
        if (bArr.length * 8 >= 32) {
            Preconditions.checkArgument(bArr.length >= 4, "HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", bArr.length);
            return (bArr[0] & 255) | ((bArr[1] & 255) << 8) | ((bArr[2] & 255) << 16) | ((bArr[3] & 255) << 24);
        }
        // Shorter arrays pack every byte little-endian; an empty array throws
        // ArrayIndexOutOfBoundsException at index 0.
        int i = bArr[0] & 255;
        for (int i2 = 1; i2 < bArr.length; i2++) {
            i |= (bArr[i2] & 255) << (i2 * 8);
        }
        return i;
    }

    @Override
    public final String toString() {
        ByteArrayHash byteArrayHash = (ByteArrayHash) this;
        StringBuilder sb = new StringBuilder(byteArrayHash.bytes.length * 2);
        for (byte b : byteArrayHash.bytes) {
            char[] cArr = HEX_DIGITS;
            // High nibble first, masked so negative bytes work: 0xAB (-85) gives (-85>>4)&15 = 10
            // ('a'), then 11 ('b').
            sb.append(cArr[(b >> 4) & 15]);
            sb.append(cArr[b & 15]);
        }
        return sb.toString();
    }
}
