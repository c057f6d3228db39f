/*
 * At class load, checks whether a StripedLongCounter can be built and stores CompositeFactory in
 * COUNTER_FACTORY if so, and CompatHelper if not.
 */
package app.hash;

import app.function.ResetStateContinuation;
import app.util.CompositeFactory;
import app.widget.CompatHelper;

public abstract class CounterFactory {
   public static final ResetStateContinuation COUNTER_FACTORY;

   static {
      ResetStateContinuation factory;
      try {
         // Any Throwable from building StripedLongCounter selects CompatHelper instead.
         new StripedLongCounter();
         factory = new CompositeFactory(5);
      } catch (Throwable t) {
         factory = new CompatHelper(5);
      }
      COUNTER_FACTORY = factory;
   }
}
