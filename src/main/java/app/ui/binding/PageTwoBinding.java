package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds four ConstraintLayouts; getRoot always returns the one passed first to the constructor.
 */
public final class PageTwoBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ConstraintLayout body;
    /**
     * Every parameter has the same type, so argument position alone decides which field gets which
     * view.
     */
    public PageTwoBinding(@NonNull ConstraintLayout rootView,@NonNull ConstraintLayout footer,@NonNull ConstraintLayout header,@NonNull ConstraintLayout body){
        this.root=rootView;
        this.footer=footer;
        this.header=header;
        this.body=body;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
