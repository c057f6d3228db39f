/*
 * Singleton prompt category titled with the document-report string resource, stored in INSTANCE
 * when the class loads.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class DocumentReportCategory extends PromptCategory {
    public static final DocumentReportCategory INSTANCE = new DocumentReportCategory(R.string.example_document_report);

    public DocumentReportCategory(int titleRes) {
        super(titleRes);
    }
}
