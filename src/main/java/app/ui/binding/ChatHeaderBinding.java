/*
 * Holds a header-like layout through two constructors that map the views of two different layouts
 * into the same seven fields. The first form stores a group as extraView and a layout as
 * secondView. The second form stores a retry text as extraView and a toolbar as secondView. The
 * tag records which form ran, 0 or 1, but getRoot returns firstView either way. The getters expose
 * the same fields under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ChatHeaderBinding implements ViewBinding {
    public final ConstraintLayout firstView;
    // Tells which layout this binding was created for
    public final int rThirdVipScreen;
    public final ConstraintLayout secondView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView titleView;
    public final View extraView;

    /**
     * First form, tag 0. Here extraView holds a Group and titleView the title text, so code
     * reading extraView must not assume a particular subtype.
     */
    public ChatHeaderBinding(ConstraintLayout rootView, ConstraintLayout view_parent, Group undo_redo_group, ImageView imageView, ImageView imageView2, ImageView setting_img_vip, TextView title) {
        this.rThirdVipScreen = 0;


        this.secondView = view_parent;
        this.extraView = undo_redo_group;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = setting_img_vip;
        this.titleView = title;

        // firstView is the root in both forms and is what getRoot and getRootLayout return.
        this.firstView = rootView;
    }

    /**
     * Second form, tag 1. The parameters land in fields in a different order from the first form:
     * the undo and redo images become secondImage and thirdImage, save becomes titleView, and
     * retry becomes extraView.
     */
    public ChatHeaderBinding(ConstraintLayout rootView, ImageView vip_normal_img, ImageView undo, ImageView redo, TextView save, ConstraintLayout toolbar, TextView retry) {
        this.rThirdVipScreen = 1;


        this.firstImage = vip_normal_img;
        this.secondImage = undo;
        this.thirdImage = redo;
        this.titleView = save;
        this.secondView = toolbar;
        this.extraView = retry;

        this.firstView = rootView;
    }

    @Override
    public View getRoot() {
        // The case -1 label falls through to default, so every tag value returns firstView.
        switch (rThirdVipScreen) {
            case -1:

            default: {
                return firstView;
            }
        }

    }

    // The names the robots list uses for the views of the second form
    public ConstraintLayout getRootLayout() {
        return firstView;
    }

    public ConstraintLayout getContentLayout() {
        // Returns view_parent in the first form and the toolbar in the second.
        return secondView;
    }

    public TextView getTitleText() {
        return titleView;
    }

    public ImageView getImageViewOne() {
        return firstImage;
    }

    public ImageView getImageViewTwo() {
        return secondImage;
    }

    public ImageView getImageViewThree() {
        return thirdImage;
    }
}
