/*
 * Wraps an activity and a prompt as a no-argument callback; invoking it asks the activity to open
 * the chat screen with that prompt, passing the fixed value 1, and returns Unit.
 */
package app.example.handlers;

import com.belralin.chatgptassist.ui.example.ExampleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatLaunchAction implements Function0 {
   public final ExampleActivity activity;
   public final String prompt;

   public ChatLaunchAction(ExampleActivity activity, String prompt) {
      this.activity = activity;
      this.prompt = prompt;
   }

   @Override
   public final Object invoke() {
      activity.jumpToChatActivity(prompt, 1);
      return Unit.INSTANCE;
   }
}
