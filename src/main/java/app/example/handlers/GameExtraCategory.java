/*
 * Prompt category with the same game string resource as GameCategory, held in a static INSTANCE.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class GameExtraCategory extends PromptCategory {
   public static final GameExtraCategory INSTANCE = new GameExtraCategory(R.string.example_game);

   public GameExtraCategory(int titleRes) {
      super(titleRes);
   }
}
