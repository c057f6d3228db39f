/*
 * Starts probe equal to seed and counterState at 0, and allocates a 23-byte little-endian buffer.
 */
package app.hash;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ThreadProbe implements Hashable {
   public final int SIZE = 16;
   public final ByteBuffer buffer = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
   public int counterState;
   public long seed;
   public long probe;

   public ThreadProbe(int seed) {
      this.probe = this.seed = (long)seed;
      this.counterState = 0;
   }
}
