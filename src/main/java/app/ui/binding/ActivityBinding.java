/*
 * Holds one screen's views so callers reach each by a field instead of by a lookup. Every view
 * arrives ready-made through the constructor, and nothing is looked up, cast or checked here. Two
 * ChatLayoutBindings (headerBar, footerBar) and a GuideFragmentBinding nest other bindings inside
 * this one. getRoot returns the LinearLayout passed as rootView, as ViewBinding requires.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityBinding implements ViewBinding{
    @NonNull
    public final LinearLayout actionBar,root;
    @NonNull
    public final ImageView backIcon,shareIcon,favoriteIcon,authorIcon,thumbImage;
    @NonNull
    public final TextView titleText,priceText,ratingText,dateText,authorText,reviewText,summaryText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ConstraintLayout infoPanel,detailPanel;
    @NonNull
    public final GuideFragmentBinding extraLayout;
    @NonNull
    public final ChatLayoutBinding headerBar;
    @NonNull
    public final ChatLayoutBinding footerBar;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * The arguments come in a different order from the fields, and many share a type: seven
     * TextViews, five ImageViews, two ConstraintLayouts, two LinearLayouts and two
     * ChatLayoutBindings. Swapping two same-typed arguments therefore compiles yet binds the wrong
     * view, so match arguments by parameter name. A LottieAnimationView also fits any ImageView
     * parameter.
     */
    public ActivityBinding(@NonNull LinearLayout rootView,@NonNull ImageView backIcon,@NonNull ImageView shareIcon,
    @NonNull ConstraintLayout infoPanel,@NonNull RecyclerView itemList,@NonNull TextView titleText,
    @NonNull ChatLayoutBinding headerBar,@NonNull ConstraintLayout detailPanel,@NonNull ChatLayoutBinding footerBar,
    @NonNull ImageView favoriteIcon,@NonNull TextView priceText,@NonNull TextView ratingText,@NonNull ImageView authorIcon,
    @NonNull ProgressBar loadingBar,@NonNull TextView dateText,@NonNull TextView authorText,@NonNull ImageView thumbImage,
    GuideFragmentBinding extraLayout,@NonNull LinearLayout actionBar,@NonNull TextView reviewText,@NonNull TextView summaryText,
    @NonNull LottieAnimationView animationView){
        this.root=rootView;
        this.actionBar=actionBar;
        this.backIcon=backIcon;
        this.shareIcon=shareIcon;
        this.favoriteIcon=favoriteIcon;
        this.authorIcon=authorIcon;
        this.thumbImage=thumbImage;
        this.titleText=titleText;
        this.priceText=priceText;
        this.ratingText=ratingText;
        this.dateText=dateText;
        this.authorText=authorText;
        this.reviewText=reviewText;
        this.summaryText=summaryText;
        this.itemList=itemList;
        this.infoPanel=infoPanel;
        this.detailPanel=detailPanel;
        this.headerBar=headerBar;
        this.footerBar=footerBar;
        this.extraLayout=extraLayout;
        this.loadingBar=loadingBar;
        this.animationView=animationView;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
