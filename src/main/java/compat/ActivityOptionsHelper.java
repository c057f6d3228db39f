/*
 * Static wrapper that sets whether the given ActivityOptions shares the launching app's identity.
 */
package compat;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
    public static void setShareIdentity(ActivityOptions options, boolean shareIdentity) {
        options.setShareIdentityEnabled(shareIdentity);
    }
}
