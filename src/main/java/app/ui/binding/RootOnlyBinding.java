/*
 * Wraps the root of the first guide page layout, which has no child views bound. inflate creates
 * the view and returns it inside this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belralin.chatgptassist.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public RootOnlyBinding(ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    /** The first guide page. */
    public static RootOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, LayoutInflater.inflate returns the parent instead of the
        // inflated root. In that case the parent itself must be a ConstraintLayout for this cast.
        return new RootOnlyBinding((ConstraintLayout) inflater.inflate(R.layout.guide_view_pager_child_1_layout, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
