package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Five ConstraintLayouts; getRoot returns only the one passed as rootView.
 */
public final class PageThreeBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout sideLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * All parameters share one type, so header, body, side and footer are told apart solely by
     * position.
     */
    public PageThreeBinding(@NonNull ConstraintLayout rootView,@NonNull ConstraintLayout headerLayout,
    @NonNull ConstraintLayout bodyLayout,@NonNull ConstraintLayout sideLayout,
   @NonNull ConstraintLayout footerLayout){
        this.root=rootView;
        this.headerLayout=headerLayout;
        this.bodyLayout=bodyLayout;
        this.sideLayout=sideLayout;
        this.footerLayout=footerLayout;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
