/*
 * Privileged action that finds the Unsafe singleton by reading each static field of Unsafe
 * reflectively and returning the first value that is an Unsafe instance.
 */
package app.hash;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
   // Scans Unsafe's own static fields for its singleton instance
   public static Unsafe findUnsafe() throws IllegalAccessException {
      Field[] fs = Unsafe.class.getDeclaredFields();

      for(Field f : fs) {
         // Needed because the singleton field is not public; without it, get throws
         // IllegalAccessException, which run passes on.
         f.setAccessible(true);
         // A null receiver reads a static field; on an instance field, get throws
         // NullPointerException.
         Object x = f.get((Object)null);
         if (Unsafe.class.isInstance(x)) {
            return Unsafe.class.cast(x);
         }
      }

      // Reached only when no declared field holds an Unsafe.
      throw new NoSuchFieldError("the Unsafe");
   }

   @Override
   public final Object run() throws IllegalAccessException {
      return findUnsafe();
   }
}
