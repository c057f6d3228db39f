/*
 * Prompt category with the same example_other resource as OtherCategory, held in a static
 * INSTANCE.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class OtherPromptCategory extends PromptCategory {
    public static final OtherPromptCategory INSTANCE = new OtherPromptCategory(R.string.example_other);

    public OtherPromptCategory(int titleRes) {
        super(titleRes);
    }
}
