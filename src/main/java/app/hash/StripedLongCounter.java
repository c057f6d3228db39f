/*
 * Counts longs under contention by spreading the additions over several slots. While there are no
 * cells, adds go to base by CAS. After a failed CAS, each thread uses its per-thread probe hash to
 * pick a cell. The cells array starts with two slots and doubles while it is shorter than the
 * processor count, and busy guards creation and growth. sum adds base and each non-null cell
 * without locking, so concurrent adds can make it a blend of states. Serialization keeps only the
 * total.
 */
package app.hash;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class StripedLongCounter extends StripedCounter implements Serializable, LongCounter {
   private static final long serialVersionUID = 7249069246863182397L;

   @Override
   public final void add(long x) {
      // Fast path: while no cells exist, one CAS on base is tried, and success ends the add.
      Cell[] as = this.cells;
      if(as == null) {
         long b = this.base;
         if(this.casBase(b, b + x)) {
            return;
         }
      }

      // Second fast path: with a probe hash and cells present, one CAS on the thread's mapped
      // cell; a failure marks the add contended.
      int[] hc = (int[]) PROBE.get();
      boolean uncontended = true;
      if(hc != null && as != null && as.length >= 1) {
         // Lengths are powers of two, so masking with length-1 picks a slot; for example, length 4
         // and hash 6 give slot 2.
         Cell a = as[as.length - 1 & hc[0]];
         if(a != null) {
            long v = a.value;
            uncontended = a.compareAndSet(v, v + x);
            if(uncontended) {
               return;
            }
         }
      }

      // Each thread keeps its own probe hash, seeded randomly and never zero
      int h;
      if(hc == null) {
         hc = new int[1];
         PROBE.set(hc);
         h = RANDOM.nextInt();
         if(h == 0) {
            h = 1;
         }
         hc[0] = h;
      } else {
         h = hc[0];
      }

      // collide notes that a CAS on an existing cell already failed once; a second failure in a
      // row, with room to grow, doubles the array.
      boolean collide = false;

      while(true) {
         while(true) {
            Cell[] as1;
            int n;
            // Three cases: cells exist; cells need creating and the lock is free; or the lock is
            // held, so base is tried instead.
            if((as1 = this.cells) != null && (n = as1.length) > 0) {
               Cell a;
               if((a = as1[n - 1 & h]) == null) {
                  if(this.busy == 0) {
                     // The new cell already holds x, so installing it finishes the add.
                     Cell r = new Cell(x);
                     if(this.busy == 0 && this.casBusy()) {
                        boolean created = false;

                        try {
                           Cell[] rs;
                           int m;
                           int j;
                           // Rechecked under the lock because another thread may have replaced the
                           // array or filled this slot since the unlocked read.
                           if((rs = this.cells) != null && (m = rs.length) > 0 && rs[j = m - 1 & h] == null) {
                              rs[j] = r;
                              created = true;
                           }
                        } finally {
                           this.busy = 0;
                        }

                        if(created) {
                           break;
                        }
                        // The slot was filled in the meantime; retrying with the same hash reaches
                        // the existing cell.
                        continue;
                     }
                  }

                  // The slot is empty but the lock is held elsewhere, so clear collide and move on
                  // to another hash.
                  collide = false;
               } else if(!uncontended) {
                  // The failed CAS from the fast path counts once: the flag is cleared and the
                  // thread rehashes instead of retrying the same cell at once.
                  uncontended = true;
               } else {
                  long v = a.value;
                  if((a).compareAndSet(v, v + x)) {
                     break;
                  }

                  // Grows only while the array is shorter than the processor count and no other
                  // thread replaced it; with 4 processors, length 2 may double to 4 but not to 8.
                  if(n < CPU_COUNT && this.cells == as1) {
                     if(!collide) {
                        collide = true;
                     } else if(this.busy == 0 && this.casBusy()) {
                        try {
                           if(this.cells == as1) {
                              // Doubling keeps the old cells at the same indices, and the new
                              // upper slots stay null until a thread fills them.
                              Cell[] rx = new Cell[n << 1];

                              for(int i = 0; i < n; ++i) {
                                 rx[i] = as1[i];
                              }

                              this.cells = rx;
                           }
                        } finally {
                           this.busy = 0;
                        }

                        collide = false;
                        // Retries with the same hash against the larger array.
                        continue;
                     }
                  } else {
                     collide = false;
                  }
               }

               // Move to another cell with an xorshift step
               h ^= h << 13;
               h ^= h >>> 17;
               h ^= h << 5;
               // Storing the new hash lets this thread start from the new cell on later adds.
               hc[0] = h;
            } else if(this.busy == 0 && this.cells == as1 && this.casBusy()) {
               boolean init = false;

               try {
                  // Rechecked in case another thread installed cells before the lock was taken.
                  if(this.cells == as1) {
                     Cell[] rx = new Cell[2];
                     rx[h & 1] = new Cell(x);
                     this.cells = rx;
                     init = true;
                  }
               } finally {
                  this.busy = 0;
               }

               if(init) {
                  break;
               }
            } else {
               // The lock is held elsewhere while cells are missing, so fall back to a CAS on
               // base.
               long b = this.base;
               if(this.casBase(b, b + x)) {
                  break;
               }
            }
         }

         return;
      }
   }

   @Override
   public final void increment() {
      this.add(1L);
   }

   @Override
   public final String toString() {
      return Long.toString(this.sum());
   }

   @Override
   public final long longValue() {
      return this.sum();
   }

   @Override
   public final int intValue() {
      // The narrowing cast keeps only the low 32 bits of the sum, so totals beyond the int range
      // wrap.
      return (int)this.sum();
   }

   @Override
   public final float floatValue() {
      return (float)this.sum();
   }

   @Override
   public final double doubleValue() {
      return (double)this.sum();
   }

   /**
    * Only the total is written after the default fields; base, cells and busy are transient, so
    * the spread across cells is not kept.
    */
   private void writeObject(ObjectOutputStream s) throws IOException {
      s.defaultWriteObject();
      s.writeLong(this.sum());
   }

   private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
      s.defaultReadObject();
      // Transient state is reset so the restored counter starts uncontended, with the whole value
      // in base.
      this.busy = 0;
      this.cells = null;
      this.base = s.readLong();
   }

   @Override
   public final long get2() {
      return sum();
   }

   /**
    * Reads base and then each cell once, with no lock; adds that race with the scan may be counted
    * or missed, and an overflowing total wraps.
    */
   public final long sum() {
      long sum = this.base;
      Cell[] as = this.cells;
      if(as != null) {
         int i = 0;

         while(true) {
            if(i >= as.length) {
               break;
            }

            Cell a;
            if((a = as[i]) != null) {
               sum += a.value;
            }

            ++i;
         }
      }

      return sum;
   }
}
