/*
 * Holds a card's views: a BlurView, three ConstraintLayout sections and four ImageViews under a
 * ConstraintLayout root that getRoot returns. All of them are passed in ready-made, and the class
 * neither looks up nor checks anything; it only keeps the references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eightbitlab.com.blurview.BlurView;

public final class BlurCardBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final ImageView footerIcon;
    /**
     * header, content and footer share a type, and so do the four icons. Only argument order
     * decides which section or icon lands in which field, and a swap compiles.
     */
    public BlurCardBinding(@NonNull ConstraintLayout rootView,@NonNull BlurView blurView,@NonNull ConstraintLayout header,
    @NonNull ConstraintLayout content,@NonNull ConstraintLayout footer,@NonNull ImageView leftIcon,@NonNull ImageView rightIcon,
    @NonNull ImageView centerImage,@NonNull ImageView footerIcon){
        this.root=rootView;
        this.blurView=blurView;
        this.header=header;
        this.content=content;
        this.footer=footer;
        this.leftIcon=leftIcon;
        this.rightIcon=rightIcon;
        this.centerImage=centerImage;
        this.footerIcon=footerIcon;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
