/*
 * Holds a title, a detail text and an icon under a ConstraintLayout root, built by one of two
 * constructors. Two sets of accessors name the same three views for two screens.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SubscriptionQuitViews implements ViewBinding{
    // Which of the two layouts this binding was built for
    public final int variant;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    public SubscriptionQuitViews(@NonNull ConstraintLayout root,@NonNull TextView titleText,
    @NonNull ImageView iconView,@NonNull TextView detailText){
        // The four-argument form sets variant 1, and the five-argument form below sets variant 0.
        this.variant=1;
        this.root=root;
        this.titleText=titleText;
        this.iconView=iconView;
        this.detailText=detailText;
    }
    public SubscriptionQuitViews(@NonNull ConstraintLayout rootView,@NonNull TextView titleText,
    @NonNull TextView detailText,@NonNull ImageView iconView,@NonNull TextView detailTextTwo){
        this.variant=0;
        this.root=rootView;
        this.titleText=titleText;
        this.detailText=detailText;
        this.iconView=iconView;
    }
    /** The quit dialog's names for its views. */
    @NonNull
    public TextView getBottomText(){ return titleText; }
    /**
     * getTrialText and getContentText return the same detailText, and getTryButton and
     * getSendButton return the same iconView.
     */
    @NonNull
    public TextView getTrialText(){ return detailText; }
    @NonNull
    public ImageView getTryButton(){ return iconView; }
    /** A tips row's names for its views. */
    @NonNull
    public TextView getContentText(){ return detailText; }
    @NonNull
    public ImageView getSendButton(){ return iconView; }
    @Override
    public final View getRoot(){
        // Both branches return root, so variant does not change the result.
        switch(variant){
            case 0:
                return root;
            default:
                return root;
        }
    }
}
