/*
 * Singleton prompt category with the same example_life_1 resource as LifeBasicCategory.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class LifeCategory extends PromptCategory {
   public static final LifeCategory INSTANCE = new LifeCategory(R.string.example_life_1);

   public LifeCategory(int titleRes) {
      super(titleRes);
   }
}
