/*
 * Binds the two tab layouts inside an already inflated view. bind looks up model_tab_first, then
 * model_tab_second, under root and builds the binding only when both are found; otherwise it
 * throws NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.R;

import views.ViewFinder;

/** Binding of the two model tabs (include_tab_3_4_layout): the free model first, the VIP model second. */
public final class ModelTabBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ConstraintLayout firstView;
    @NonNull
    public final ConstraintLayout secondView;

    public ModelTabBinding(@NonNull View root, @NonNull ConstraintLayout firstView, @NonNull ConstraintLayout secondView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public static ModelTabBinding bind(View root) {
        int id = R.id.model_tab_first;
        // id is reassigned before each lookup so that the exception names the one that failed; for
        // example, if the first is found and the second is missing, model_tab_second is reported.
        // The cast throws ClassCastException if the view is not a ConstraintLayout.
        ConstraintLayout first = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
        if (first != null) {
            id = R.id.model_tab_second;
            ConstraintLayout second = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
            if (second != null) return new ModelTabBinding(root, first, second);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
