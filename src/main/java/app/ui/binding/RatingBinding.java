package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.dialog.StarRatingView;

import eightbitlab.com.blurview.BlurView;

public final class RatingBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final ImageView iconView;
    public final TextView message;
    public final ImageView starView;
    public final TextView actionButton;
    public final ImageView closeButton;
    public final StarRatingView ratingBar;
    public final TextView footerText;

    public RatingBinding(LinearLayout root, TextView title, BlurView confettiView, ImageView iconView,
                          TextView message, ImageView starView, TextView actionButton, ImageView closeButton,
                          StarRatingView ratingBar, TextView footerText) {
        this.root = root;
        this.title = title;
        this.iconView = iconView;
        this.message = message;
        this.starView = starView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.ratingBar = ratingBar;
        this.footerText = footerText;
    }


    @Override
    public final View getRoot() {
        return root;
    }
}
