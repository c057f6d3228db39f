/*
 * Static wrapper returning the basic ActivityOptions built by ActivityOptions.makeBasic.
 */
package compat;

import android.app.ActivityOptions;

public abstract class ActivityOptionsCompat {
    public static ActivityOptions createBasicOptions() {
        return ActivityOptions.makeBasic();
    }
}
