/*
 * Singleton prompt category titled with the example_other string resource, built once at class
 * load.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class OtherCategory extends PromptCategory {
   public static final OtherCategory INSTANCE = new OtherCategory(R.string.example_other);

   public OtherCategory(int titleRes) {
      super(titleRes);
   }
}
