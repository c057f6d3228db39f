/*
 * Prompt category with the same role-playing string resource as RolePlayingCategory, held in a
 * static INSTANCE.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class RolePlayingAltCategory extends PromptCategory {
   public static final RolePlayingAltCategory INSTANCE = new RolePlayingAltCategory(R.string.example_role_playing);

   public RolePlayingAltCategory(int titleRes) {
      super(titleRes);
   }
}
