/*
 * Inflates the panel for a used-up image allowance into or against a given parent. It then finds
 * its background ConstraintLayout by id. The constructor is private, so inflate is the only way to
 * build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.R;

import views.ViewFinder;

/** The panel shown when today's images are used up. */
public final class LayoutTokenIsOverByCreateImageBinding implements ViewBinding {
    private final FrameLayout root;
    public final ConstraintLayout constraintBackground;

    private LayoutTokenIsOverByCreateImageBinding(FrameLayout root, ConstraintLayout constraintBackground) {
        this.root = root;
        this.constraintBackground = constraintBackground;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LayoutTokenIsOverByCreateImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params, and the inflated
        // FrameLayout is what comes back. Android's inflate returns the parent itself when it
        // attaches.
        View view = inflater.inflate(R.layout.layout_token_is_over_by_create_image, parent, attachToParent);
        // The search starts at the inflated view. If the id is not found, constraintBackground is
        // null.
        return new LayoutTokenIsOverByCreateImageBinding((FrameLayout) view,
                (ConstraintLayout) ViewFinder.findChildViewById(R.id.constraint_background, view));
    }
}
