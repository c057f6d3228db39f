/*
 * Holds a countdown card's views under a ConstraintLayout root and exposes six of them through
 * accessors whose names differ from the field names. finish and posterImage are reachable only as
 * fields. Nothing is looked up or checked, and getRoot returns the root given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eightbitlab.com.blurview.BlurView;

public final class CountdownBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final ImageView posterImage,increaseTimes,moreIcon,finish;
    @NonNull
    public final TextView timerText,subtitleText,numberText;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Four ImageViews and three TextViews share types, so only argument order decides, for
     * example, which image becomes finish and which becomes increaseTimes.
     */
    public CountdownBinding(@NonNull ConstraintLayout root, @NonNull ImageView posterImage, @NonNull BlurView blurView,@NonNull ImageView finish,
    @NonNull ImageView increaseTimes,
    @NonNull ProgressBar progressBar, @NonNull TextView timerText,
    @NonNull TextView subtitleText, @NonNull TextView numberText, @NonNull ImageView moreIcon) {
        this.root=root;
        this.posterImage=posterImage;
        this.blurView=blurView;
        this.finish=finish;
        this.increaseTimes=increaseTimes;
        this.progressBar=progressBar;
        this.timerText=timerText;
        this.subtitleText=subtitleText;
        this.numberText=numberText;
        this.moreIcon=moreIcon;
    }
    // The names the rewarded-ad steps use: the get-more button, its play mark and text, its
    // spinner, the tip and the number.
    public ImageView getImage() { return increaseTimes; }
    /**
     * moreIcon is handed out typed as View, so callers see only View methods unless they cast.
     */
    public View getContainer() { return moreIcon; }
    public TextView getButtonText() { return timerText; }
    public ProgressBar getLoading() { return progressBar; }
    public TextView getTip() { return subtitleText; }
    public TextView getNumber() { return numberText; }

    @Override
    public final View getRoot(){
        return root;
    }
}
