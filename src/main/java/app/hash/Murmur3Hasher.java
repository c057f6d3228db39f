/*
 * Computes a 128-bit MurmurHash3-style hash of an object. The funnel writes the object's bytes
 * into a ThreadProbe buffer whose two 64-bit lanes, seed and probe, start from the hasher's seed.
 * Full 16-byte blocks are mixed into both lanes, the 1 to 15 leftover bytes are folded in as a
 * tail, and the total length is mixed in before both lanes are avalanched. The result is 16
 * little-endian bytes in a ByteArrayHash, and the method requires this to be a Murmur3_128.
 */
package app.hash;

import com.google.common.hash.Funnel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class Murmur3Hasher {
    public final ByteArrayHash hashObject(Object obj, Funnel funnel) {
        Murmur3_128 murmur3_128 = (Murmur3_128) this;
        ThreadProbe threadProbe = new ThreadProbe(murmur3_128.seed);
        funnel.funnel(obj, threadProbe);
        ByteBuffer byteBuffer = threadProbe.buffer;
        // Switches the buffer from the funnel's writes to reading from its start.
        byteBuffer.flip();
        // Mix every full 16-byte block.
        while (byteBuffer.remaining() >= threadProbe.SIZE) {
            long k1 = byteBuffer.getLong();
            long k2 = byteBuffer.getLong();
            // The first 8 bytes are multiplied, rotated by 31 and multiplied again, then XORed
            // into seed, which is rotated by 27.
            long rotated = Long.rotateLeft(threadProbe.seed ^= Long.rotateLeft(k1 * -8663945395140668459L, 31)
                    * 5545529020109919103L, 27);
            // probe is saved before it changes, because seed's update must add probe's value from
            // before this block.
            long probe = threadProbe.probe;
            threadProbe.seed = (rotated + probe) * 5L + 1390208809L;
            // The second 8 bytes are mixed the same way with the constants swapped, rotated by 33,
            // and XORed into probe; probe is then rotated by 31 and the new seed is added.
            threadProbe.probe = (Long.rotateLeft(threadProbe.probe = Long.rotateLeft(k2 * 5545529020109919103L, 33)
                    * -8663945395140668459L ^ probe, 31) + threadProbe.seed) * 5L + 944331445L;
            // counterState accumulates the byte count that the final mixing uses as the length.
            threadProbe.counterState += 16;
        }
        // compact moves the leftover bytes to index 0 and flip makes them readable, so the
        // absolute get(0..14) calls below address the tail.
        byteBuffer.compact();
        byteBuffer.flip();
        if (byteBuffer.remaining() > 0) {
            // Adds the tail's length to the running byte count.
            threadProbe.counterState = byteBuffer.remaining() + threadProbe.counterState;
            long k1 = 0L;
            long k2 = 0L;
            // Tail bytes, little-endian: bytes 8..14 go into k2, bytes 0..7 into k1.
            switch (byteBuffer.remaining()) {
                case 15:
                    k2 ^= (long) (byteBuffer.get(14) & 0xff) << 48;
                case 14:
                    k2 ^= (long) (byteBuffer.get(13) & 0xff) << 40;
                case 13:
                    k2 ^= (long) (byteBuffer.get(12) & 0xff) << 32;
                case 12:
                    k2 ^= (long) (byteBuffer.get(11) & 0xff) << 24;
                case 11:
                    k2 ^= (long) (byteBuffer.get(10) & 0xff) << 16;
                case 10:
                    k2 ^= (long) (byteBuffer.get(9) & 0xff) << 8;
                case 9:
                    k2 ^= byteBuffer.get(8) & 0xff;
                case 8:
                    // Cases 15 to 9 fall through to here, so with 10 leftover bytes, bytes 8 and 9
                    // go into k2 and bytes 0 to 7 are read into k1 in one getLong.
                    k1 = byteBuffer.getLong();
                    break;
                // Cases 7 to 1 fall through, placing byte n at bits 8n of k1.
                case 7:
                    k1 ^= (long) (byteBuffer.get(6) & 0xff) << 48;
                case 6:
                    k1 ^= (long) (byteBuffer.get(5) & 0xff) << 40;
                case 5:
                    k1 ^= (long) (byteBuffer.get(4) & 0xff) << 32;
                case 4:
                    k1 ^= (long) (byteBuffer.get(3) & 0xff) << 24;
                case 3:
                    k1 ^= (long) (byteBuffer.get(2) & 0xff) << 16;
                case 2:
                    k1 ^= (long) (byteBuffer.get(1) & 0xff) << 8;
                case 1:
                    k1 ^= byteBuffer.get(0) & 0xff;
                    break;
                default:
                    // The loop above leaves fewer than 16 bytes and this branch needs at least
                    // one, so 1 to 15 are the only counts.
                    throw new AssertionError("Should never get here.");
            }
            // The tail gets the same multiply-rotate-multiply as a block, with no rotate-and-add
            // step on the lanes.
            threadProbe.seed ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
            threadProbe.probe ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
            // Marks the tail as consumed.
            byteBuffer.position(byteBuffer.limit());
        }
        long j4 = threadProbe.seed;
        long length = threadProbe.counterState;
        // Both lanes are XORed with the length, then each is added into the other, seed first.
        long j5 = length ^ threadProbe.probe;
        long j6 = (j4 ^ length) + j5;
        long j7 = j5 + j6;
        // Each lane is scrambled by shifting right by 33, XORing and multiplying, twice, then
        // shifting and XORing once more.
        long j8 = (j6 ^ j6 >>> 33) * -49064778989728563L;
        long j9 = (j8 ^ j8 >>> 33) * -4265267296055464877L;
        long j10 = (j7 ^ j7 >>> 33) * -49064778989728563L;
        long j11 = (j10 ^ j10 >>> 33) * -4265267296055464877L;
        long j12 = j11 ^ j11 >>> 33;
        // Order matters: seed becomes the sum of both scrambled lanes, then probe adds that new
        // seed to its own scrambled value.
        threadProbe.probe = j12 + (threadProbe.seed = (j9 ^ j9 >>> 33) + j12);
        // The output is seed's 8 bytes then probe's, each little-endian.
        byte[] bytes = ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(threadProbe.seed)
                .putLong(threadProbe.probe).array();
        char[] hexDigits = AbstractHash.HEX_DIGITS;
        return new ByteArrayHash(bytes);
    }
}
