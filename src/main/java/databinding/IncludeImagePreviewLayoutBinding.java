/*
 * Inflates the image preview layout without a parent and finds its three ImageViews by id under
 * the root. The constructor is private, so inflate is the only way to build one. The caller
 * decides where the returned root goes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.R;

import views.ViewFinder;

/** The large preview of a generated image: the image, close and save. */
public final class IncludeImagePreviewLayoutBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView imgPreview;
    public final ImageView imgClose;
    public final ImageView imgSave;

    private IncludeImagePreviewLayoutBinding(ConstraintLayout root, ImageView imgPreview, ImageView imgClose, ImageView imgSave) {
        this.root = root;
        this.imgPreview = imgPreview;
        this.imgClose = imgClose;
        this.imgSave = imgSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static IncludeImagePreviewLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params
        // until the caller adds the view to a parent.
        View view = inflater.inflate(R.layout.include_image_preview_layout, null, false);
        // ViewFinder gives null for an id it does not find, and a null passes the cast. A missing
        // id therefore leaves the field null instead of failing here. A view of another type with
        // that id throws ClassCastException.
        return new IncludeImagePreviewLayoutBinding((ConstraintLayout) view,
                (ImageView) ViewFinder.findChildViewById(R.id.img_preview, view),
                (ImageView) ViewFinder.findChildViewById(R.id.img_close, view),
                (ImageView) ViewFinder.findChildViewById(R.id.img_save, view));
    }
}
