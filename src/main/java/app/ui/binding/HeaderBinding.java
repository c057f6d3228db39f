/*
 * Wraps a ConstraintLayout root for the ViewBinding contract; getRoot returns the root passed to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public HeaderBinding(ConstraintLayout root, ConstraintLayout admobNativeView) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
