/*
 * Holds the guide screen's views, passed in already found: a root LinearLayout, two TextViews, a
 * FrameLayout container, the ViewPager2 of guide pages and four ImageViews. The constructor only
 * stores what it is given, with no null checks, so whoever creates it decides which views are
 * present, and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class GuidePagesBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView Privacy_Policy;
    public final TextView Terms_of_service;
    public final FrameLayout container;
    public final ViewPager2 guideViewpager;
    public final ImageView join;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;

    /**
     * Arguments must follow the field order exactly; the four ImageViews share a type, so swapping
     * join and iconTwo would still compile.
     */
    public GuidePagesBinding(LinearLayout root, TextView Privacy_Policy, TextView Terms_of_service,
                               FrameLayout container, ViewPager2 guideViewpager,
                               ImageView join, ImageView iconTwo,
                               ImageView iconThree, ImageView iconFour) {
        this.root = root;
        this.Privacy_Policy = Privacy_Policy;
        this.Terms_of_service = Terms_of_service;
        this.container = container;
        this.guideViewpager = guideViewpager;
        this.join = join;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }


    @Override
    public final View getRoot() {
        return root;
    }
}
