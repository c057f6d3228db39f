/*
 * Singleton prompt category titled with the same document-report string resource that
 * DocumentReportCategory uses.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class DocumentAltCategory extends PromptCategory {
   public static final DocumentAltCategory INSTANCE = new DocumentAltCategory(R.string.example_document_report);

   public DocumentAltCategory(int titleRes) {
      super(titleRes);
   }
}
