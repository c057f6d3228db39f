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
    public final LinearLayout rootView;
    public final FrameLayout frameAdsContainerView;
    public final ChatItemBinding toolbar;
    public final ImageView statusImageView;
    public final RecyclerView content;
    public final TextView tvNotFound;
    public final TextView articleText;
    public final LottieAnimationView feedbackImageView;

    public RecyclerScreenBinding(LinearLayout rootView, FrameLayout frameAdsContainerView, ChatItemBinding toolbar, ImageView statusImageView, RecyclerView content, TextView tvNotFound, TextView articleText, LottieAnimationView feedbackImageView) {

        this.rootView = rootView;
        this.frameAdsContainerView = frameAdsContainerView;
        this.toolbar = toolbar;
        this.statusImageView = statusImageView;
        this.content = content;
        this.tvNotFound = tvNotFound;
        this.articleText = articleText;
        this.feedbackImageView = feedbackImageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
