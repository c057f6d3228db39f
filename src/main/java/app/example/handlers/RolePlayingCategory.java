/*
 * Singleton prompt category titled with the role-playing string resource, built once when the
 * class loads.
 */
package app.example.handlers;

import com.belralin.chatgptassist.R;

public final class RolePlayingCategory extends PromptCategory {
    public static final RolePlayingCategory INSTANCE = new RolePlayingCategory(R.string.example_role_playing);

    public RolePlayingCategory(int titleRes) {
        super(titleRes);
    }
}
