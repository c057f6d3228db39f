/*
 * Singleton prompt category titled with the game string resource, built once when the class loads.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class GameCategory extends PromptCategory {
   public static final GameCategory INSTANCE = new GameCategory(R.string.example_game);

   public GameCategory(int titleRes) {
      super(titleRes);
   }
}
