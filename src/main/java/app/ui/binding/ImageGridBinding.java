/*
 * Holds a ConstraintLayout root and three ImageViews exactly as passed to the constructor. There
 * are no lookups or checks, so any field is null if the caller passed null; getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;

    public ImageGridBinding(ConstraintLayout root, ImageView image1, ImageView image2, ImageView image3) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
