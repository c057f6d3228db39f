package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eightbitlab.com.blurview.BlurView;

public final class VipScreenBinding implements ViewBinding {
    public final ImageView firstView;
    public final BlurView secondView;
    public final BlurView thirdView;
    public final ConstraintLayout rootView;

    public final ImageView eighthView;
    public final View forthView;
    public final View fiifthView;
    public final ImageView sixthView;
    public final ImageView sventhView;

    public final View ninthView;
    public VipScreenBinding(ConstraintLayout rootView, BlurView imageView_card, BlurView content, View finish, View imageView5, View imageView23, ImageView imageView4, ImageView logo, ImageView settings, ImageView textView5) {

        this.forthView = finish;
        this.fiifthView = imageView5;
        this.ninthView = imageView23;
        this.eighthView = imageView4;
        this.sixthView = logo;
        this.thirdView = content;
        this.firstView = textView5;
        this.sventhView = settings;
        this.rootView = rootView;

        this.secondView = imageView_card;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
