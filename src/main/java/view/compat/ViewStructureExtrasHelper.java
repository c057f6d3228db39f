/*
 * Static helper returning the extras bundle a view structure holds.
 */
package view.compat;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureExtrasHelper {

    public static Bundle getExtras(ViewStructure structure) {
        return structure.getExtras();
    }
}
