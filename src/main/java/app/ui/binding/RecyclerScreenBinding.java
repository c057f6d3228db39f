/*
 * Holds the views of a screen built around a list. It has a linear layout root, a frame container,
 * a nested toolbar binding, an image, a RecyclerView, a title and subtitle text, and a loading
 * animation view. The constructor stores each argument, and getRoot returns the linear layout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class RecyclerScreenBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout frameContainer;
    /**
     * The toolbar is kept as a whole nested binding, so its child views are reached through this
     * object rather than through fields of this class.
     */
    public final ChatItemBinding toolbarBinding;
    public final ImageView imageView;
    public final RecyclerView recyclerList;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LottieAnimationView loadingAnimation;

    /**
     * All eight arguments are stored as passed, without checks, so a null argument leaves the
     * matching field null.
     */
    public RecyclerScreenBinding(LinearLayout rootLayout, FrameLayout frameContainer, ChatItemBinding toolbarBinding, ImageView imageView, RecyclerView recyclerList, TextView subtitleText, TextView titleText, LottieAnimationView loadingAnimation) {

        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.toolbarBinding = toolbarBinding;
        this.imageView = imageView;
        this.recyclerList = recyclerList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
