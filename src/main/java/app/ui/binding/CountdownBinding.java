package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding for a countdown layout with a blur layer, a progress bar, three texts and four icons.
 */
public final class CountdownBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final ImageView posterImage,closeIcon,moreIcon,playIcon;
    @NonNull
    public final TextView titleText,subtitleText,descriptionText;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Four ImageViews and three TextViews are spread across the arguments in an order unlike the
     * field declarations.
     */
    public CountdownBinding(@NonNull ConstraintLayout root, @NonNull ImageView posterImage, @NonNull BlurView blurView,@NonNull ImageView playIcon,
    @NonNull ImageView closeIcon,
    @NonNull ProgressBar progressBar, @NonNull TextView titleText,
    @NonNull TextView subtitleText, @NonNull TextView descriptionText, @NonNull ImageView moreIcon) {
        this.root=root;
        this.posterImage=posterImage;
        this.blurView=blurView;
        this.playIcon=playIcon;
        this.closeIcon=closeIcon;
        this.progressBar=progressBar;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.descriptionText=descriptionText;
        this.moreIcon=moreIcon;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
