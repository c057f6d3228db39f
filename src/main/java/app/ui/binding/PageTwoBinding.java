/*
 * Binds the second guide page. inflate builds guide_view_pager_child_2_layout, casts its root to
 * ConstraintLayout and finds three sections by id. getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belralin.chatgptassist.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PageTwoBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout icon1;
    @NonNull
    public final ConstraintLayout clickTo;
    public PageTwoBinding(@NonNull ConstraintLayout rootView,@NonNull ConstraintLayout container,@NonNull ConstraintLayout icon1,@NonNull ConstraintLayout clickTo){
        this.rootLayout=rootView;
        this.container=container;
        this.icon1=icon1;
        this.clickTo=clickTo;
    }
    /** The second guide page. */
    public static PageTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, the returned view is the parent, not
        // the page's own root.
        View root = inflater.inflate(R.layout.guide_view_pager_child_2_layout, parent, attachToParent);
        // Ids 1 to 3 map in order to container, icon1 and clickTo. An absent id leaves that field
        // null.
        return new PageTwoBinding((ConstraintLayout) root, root.findViewById(R.id.guide_pager_2_content_1),
                root.findViewById(R.id.guide_pager_2_content_2), root.findViewById(R.id.guide_pager_2_content_3));
    }

    @Override
    public final View getRoot(){
        return rootLayout;
    }
}
