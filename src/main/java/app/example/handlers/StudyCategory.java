/*
 * Singleton prompt category titled with the study string resource, built once at class load.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class StudyCategory extends PromptCategory {
   public static final StudyCategory INSTANCE = new StudyCategory(R.string.study);

   public StudyCategory(int titleRes) {
      super(titleRes);
   }
}
