/*
 * Static helper returning the autofill id the given view reports, with nothing added.
 */
package view.compat;

import android.view.View;
import android.view.autofill.AutofillId;

public abstract class AutofillIdHelper {

    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
}
