/*
 * Singleton prompt category titled with the example_life_1 string resource, built once at class
 * load.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class LifeBasicCategory extends PromptCategory {
    public static final LifeBasicCategory INSTANCE = new LifeBasicCategory(R.string.example_life_1);

    public LifeBasicCategory(int titleRes) {
        super(titleRes);
    }
}
