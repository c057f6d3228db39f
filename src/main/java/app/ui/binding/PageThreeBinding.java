/*
 * Binds the third guide page. inflate builds guide_view_pager_child_3_layout, casts its root to
 * ConstraintLayout and finds the four content sections by id. getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belralin.chatgptassist.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PageThreeBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout firstItem;
    @NonNull
    public final ConstraintLayout secondItem;
    @NonNull
    public final ConstraintLayout thirdItem;
    @NonNull
    public final ConstraintLayout fourthItem;
    public PageThreeBinding(@NonNull ConstraintLayout rootView,@NonNull ConstraintLayout firstItem,
    @NonNull ConstraintLayout secondItem,@NonNull ConstraintLayout thirdItem,
   @NonNull ConstraintLayout fourthItem){
        this.rootLayout=rootView;
        this.firstItem=firstItem;
        this.secondItem=secondItem;
        this.thirdItem=thirdItem;
        this.fourthItem=fourthItem;
    }
    /** The third guide page. */
    public static PageThreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater.inflate returns the
        // parent itself, so the cast and the lookups below then run on the parent.
        View root = inflater.inflate(R.layout.guide_view_pager_child_3_layout, parent, attachToParent);
        // The findViewById results pass through without a null check, so a field holds null if
        // that id is absent under root.
        return new PageThreeBinding((ConstraintLayout) root, root.findViewById(R.id.guide_pager_3_content_1),
                root.findViewById(R.id.guide_pager_3_content_2), root.findViewById(R.id.guide_pager_3_content_3),
                root.findViewById(R.id.guide_pager_3_content_4));
    }

    @Override
    public final View getRoot(){
        return rootLayout;
    }
}
