/*
 * Wraps an activity and a kind code as a no-argument callback; invoke picks one of two static
 * ExampleActivity helpers by the code and returns that helper's result.
 */
package app.example.handlers;

import com.belralin.chatgptassist.ui.example.ExampleActivity;

import kotlin.jvm.functions.Function0;

public final class ExampleActivityAction implements Function0 {
   public final int kind;
   public final ExampleActivity activity;

   public ExampleActivityAction(ExampleActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Kind 0 runs invokeSetAdAnimation; every other value, negatives included, runs
      // resetAdStartTime.
      switch (kind) {
         case 0:
            return ExampleActivity.invokeSetAdAnimation(activity);
         default:
            return ExampleActivity.resetAdStartTime(activity);
      }
   }
}
