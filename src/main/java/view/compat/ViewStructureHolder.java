/*
 * Keeps one view structure reference, fixed at construction and never replaced.
 */
package view.compat;

import android.view.ViewStructure;

public final class ViewStructureHolder {
    public final ViewStructure structure;

    public ViewStructureHolder(ViewStructure structure) {
        this.structure = structure;
    }
}
