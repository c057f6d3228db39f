/*
 * Base for prompt categories, each holding only the string resource id of its title.
 */
package app.example.handlers;

public abstract class PromptCategory {
   public final int titleRes;

   public PromptCategory(int titleRes) {
      this.titleRes = titleRes;
   }
}
