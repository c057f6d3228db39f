package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belralin.chatgptassist.util.FitTopImageView;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding for a chat picture screen with a blurred background, a nested header binding and profile
 * text fields.
 */
public final class ActivityChatPictureBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView backgroundImage,settingsIcon;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ChatLayoutBinding includedHeader;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final FitTopImageView avatarImage;
    @NonNull
    public final ImageView overlayImage,coverIcon,badgeIcon;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView nameText,bioText,followText,followersText,locationText;
    @NonNull
    public final ConstraintLayout cardLayout;
    /**
     * Twenty-one arguments in an order unlike the fields: five ImageViews, five TextViews, two
     * ConstraintLayouts and two FrameLayouts are told apart only by position.
     */
    public ActivityChatPictureBinding(@NonNull ConstraintLayout root,
    @NonNull ImageView backgroundImage,@NonNull ImageView overlayImage,@NonNull BlurView blurView,
    @NonNull ConstraintLayout contentLayout,@NonNull RecyclerView recyclerView,@NonNull ChatLayoutBinding includedHeader,
    @NonNull FrameLayout badgeFrame,@NonNull ConstraintLayout cardLayout,@NonNull FitTopImageView avatarImage,
    @NonNull ImageView settingsIcon,@NonNull FrameLayout frameContainer,@NonNull TextView nameText,@NonNull TextView bioText,
    @NonNull ImageView coverIcon,@NonNull ProgressBar progressBar,@NonNull TextView followText,@NonNull TextView followersText,
    @NonNull ImageView badgeIcon,@NonNull TextView locationText,@NonNull LottieAnimationView animationView){
        // The ConstraintLayout passed first is the root, and it is what getRoot returns.
        this.root=root;
        this.backgroundImage=backgroundImage;
        this.overlayImage=overlayImage;
        this.blurView=blurView;
        this.settingsIcon=settingsIcon;
        this.coverIcon=coverIcon;
        // avatarImage uses a custom image view type rather than a plain ImageView.
        this.avatarImage=avatarImage;
        this.badgeIcon=badgeIcon;
        this.badgeFrame=badgeFrame;
        this.animationView=animationView;
        this.frameContainer=frameContainer;
        this.cardLayout=cardLayout;
        this.contentLayout=contentLayout;
        this.includedHeader=includedHeader;
        this.recyclerView=recyclerView;
        this.nameText=nameText;
        this.bioText=bioText;
        this.followText=followText;
        this.followersText=followersText;
        this.locationText=locationText;
        this.progressBar=progressBar;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
