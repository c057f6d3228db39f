/*
 * Wraps a byte array as a hash value; AbstractHash derives equality, hashCode and hex text from
 * these bytes.
 */
package app.hash;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class ByteArrayHash extends AbstractHash implements Serializable {
    private static final long serialVersionUID = 0;
    public final byte[] bytes;

    public ByteArrayHash(byte[] bArr) {
        // Fails fast with NullPointerException; the array is kept as is, so later changes by the
        // caller show through.
        bArr.getClass();
        this.bytes = bArr;
    }

    public final long asLong() {
        byte[] bArr = this.bytes;
        // Requires at least 8 bytes and packs the first eight little-endian: bytes 01 00 00 00 00
        // 00 00 00 give 1.
        Preconditions.checkArgument(bArr.length >= 8, "HashCode#asLong() requires >= 8 bytes (it only has %s bytes).", bArr.length);
        long j = (long) (bArr[0] & 255);
        for (int i = 1; i < Math.min(bArr.length, 8); i++) {
            j |= ((long) (bArr[i] & 255)) << (i * 8);
        }
        return j;
    }
}
