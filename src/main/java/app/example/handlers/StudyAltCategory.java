/*
 * Prompt category with the same study string resource as StudyCategory, held in a static INSTANCE.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class StudyAltCategory extends PromptCategory {
   public static final StudyAltCategory INSTANCE = new StudyAltCategory(R.string.study);

   public StudyAltCategory(int titleRes) {
      super(titleRes);
   }
}
