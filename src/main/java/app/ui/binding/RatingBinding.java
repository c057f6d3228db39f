/*
 * Holds a rating dialog's LinearLayout root, text views, images and star rating view, all stored
 * as passed to the constructor; getRoot returns the root.
 */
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
    public final ImageView aLater;
    public final TextView messageText;
    public final ImageView scoreView;
    public final TextView rateButton;
    public final ImageView rateNowImg;
    public final StarRatingView ratePointTable;
    public final TextView titleText;

    /**
     * Arguments are stored under different field names: iconView in aLater, starView in scoreView,
     * closeButton in rateNowImg, ratingBar in ratePointTable and footerText in titleText.
     */
    public RatingBinding(LinearLayout root, TextView title, BlurView confettiView, ImageView iconView,
                          TextView message, ImageView starView, TextView actionButton, ImageView closeButton,
                          StarRatingView ratingBar, TextView footerText) {
        this.root = root;
        this.title = title;
        this.aLater = iconView;
        this.messageText = message;
        this.scoreView = starView;
        this.rateButton = actionButton;
        this.rateNowImg = closeButton;
        this.ratePointTable = ratingBar;
        this.titleText = footerText;
    }


    @Override
    public final View getRoot() {
        return root;
    }
}
