/*
 * Holds the views of a screen with two blur layers, several images and three plain views. The
 * constructor maps its parameters into fields whose names differ from the parameter names. getRoot
 * returns the root constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eightbitlab.com.blurview.BlurView;

public final class VipScreenBinding implements ViewBinding {
    public final ImageView imageFour;
    public final BlurView blurTop;
    public final BlurView blurBottom;
    public final ConstraintLayout rootView;

    public final ImageView imageOne;
    public final View viewOne;
    public final View viewTwo;
    public final ImageView imageTwo;
    public final ImageView imageThree;

    public final View viewThree;
    /**
     * The mapping is imageView_card to blurTop, content to blurBottom, finish, imageView5 and
     * imageView23 to viewOne through viewThree, imageView4 to imageOne, logo to imageTwo, settings
     * to imageThree, and textView5 to imageFour.
     */
    public VipScreenBinding(ConstraintLayout rootView, BlurView imageView_card, BlurView content, View finish, View imageView5, View imageView23, ImageView imageView4, ImageView logo, ImageView settings, ImageView textView5) {

        this.viewOne = finish;
        this.viewTwo = imageView5;
        this.viewThree = imageView23;
        this.imageOne = imageView4;
        this.imageTwo = logo;
        this.blurBottom = content;
        this.imageFour = textView5;
        this.imageThree = settings;
        this.rootView = rootView;

        this.blurTop = imageView_card;
    }

    @Override
    public View getRoot() {
        // Returns the constructor's rootView, which is never replaced after construction.
        return rootView;
    }
}
