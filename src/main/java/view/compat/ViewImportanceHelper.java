/*
 * Static helper that sets a view's importance for content capture.
 */
package view.compat;

import android.view.View;

public abstract class ViewImportanceHelper {

    public static void setImportantForContentCapture(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
