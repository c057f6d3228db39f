/*
 * Resolves the base chat screen's views under a root and keeps them in fields. inflate builds the
 * layout and passes it to bind. bind resolves each id through ViewFinder, through find for views
 * that must exist and directly for four that may be missing, and then hands them all to the
 * constructor. The input bar is wrapped in its own ChatLayoutBinding first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belralin.chatgptassist.R;
import com.belralin.chatgptassist.util.FitTopImageView;

import eightbitlab.com.blurview.BlurView;
import views.ViewFinder;

public final class ActivityChatPictureBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView backButton,tokenButton;
    @NonNull
    public final BlurView blurView;
    public final ConstraintLayout vipRemindLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ChatLayoutBinding inputLayout;
    public final FrameLayout frameContainer;
    @NonNull
    public final FitTopImageView topImage;
    @NonNull
    public final ImageView rotatedArrow,vipChatButton,chatBackButton;
    public final FrameLayout badgeFrame;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView titleFirst,titleSecond,youHaveText,freeMessagesText,tokenNumber;
    public final ConstraintLayout closeStreamLayout;
    /**
     * The parameter order differs from the field order. Five ImageViews and five TextViews share
     * types, so a swap compiles but wires the wrong view.
     */
    public ActivityChatPictureBinding(@NonNull ConstraintLayout root,
    @NonNull ImageView backButton,@NonNull ImageView rotatedArrow,@NonNull BlurView blurView,
    @NonNull ConstraintLayout vipRemindLayout,@NonNull RecyclerView recyclerView,@NonNull ChatLayoutBinding inputLayout,
    @NonNull FrameLayout badgeFrame,@NonNull ConstraintLayout closeStreamLayout,@NonNull FitTopImageView topImage,
    @NonNull ImageView tokenButton,@NonNull FrameLayout frameContainer,@NonNull TextView titleFirst,@NonNull TextView titleSecond,
    @NonNull ImageView vipChatButton,@NonNull ProgressBar loadingBar,@NonNull TextView youHaveText,@NonNull TextView freeMessagesText,
    @NonNull ImageView chatBackButton,@NonNull TextView tokenNumber,@NonNull LottieAnimationView lottieView){
        this.root=root;
        this.backButton=backButton;
        this.rotatedArrow=rotatedArrow;
        this.blurView=blurView;
        this.tokenButton=tokenButton;
        this.vipChatButton=vipChatButton;
        // topImage uses a custom image view type rather than a plain ImageView.
        this.topImage=topImage;
        this.chatBackButton=chatBackButton;
        this.badgeFrame=badgeFrame;
        this.lottieView=lottieView;
        this.frameContainer=frameContainer;
        this.closeStreamLayout=closeStreamLayout;
        this.vipRemindLayout=vipRemindLayout;
        this.inputLayout=inputLayout;
        this.recyclerView=recyclerView;
        this.titleFirst=titleFirst;
        this.titleSecond=titleSecond;
        this.youHaveText=youHaveText;
        this.freeMessagesText=freeMessagesText;
        this.tokenNumber=tokenNumber;
        this.loadingBar=loadingBar;
    }
    /** The chat screens' views by id; the close-stream button, the VIP reminder and the frames are optional. */
    public static ActivityChatPictureBinding bind(View root) {
        // Built before anything else, so a missing container, message field or send button throws
        // before any other id is resolved.
        ChatLayoutBinding input = new ChatLayoutBinding((ConstraintLayout) find(root, R.id.edit_text_send_button),
                (EditText) find(root, R.id.messageEditText), (ImageView) find(root, R.id.sendButton));
        // root must be a ConstraintLayout, or the cast throws ClassCastException. Arguments are
        // evaluated left to right, so the first missing required id in this list is the one named
        // in the exception. The mapping is not by name: R.id.TokenNumberImg feeds rotatedArrow,
        // R.id.layout_token_is_over feeds badgeFrame, and R.id.getvip_chat_img feeds
        // chatBackButton.
        return new ActivityChatPictureBinding((ConstraintLayout) root, (ImageView) find(root, R.id.back_in_chatBot),
                (ImageView) find(root, R.id.TokenNumberImg), (BlurView) find(root, R.id.blurView_base_chat_ac),
                (ConstraintLayout) ViewFinder.findChildViewById(R.id.bottom_layout_vip_remind, root),
                (RecyclerView) find(root, R.id.chatRecyclerView), input,
                (FrameLayout) ViewFinder.findChildViewById(R.id.layout_token_is_over, root),
                (ConstraintLayout) ViewFinder.findChildViewById(R.id.close_stream, root),
                (FitTopImageView) find(root, R.id.img_background), (ImageView) find(root, R.id.tokenImg),
                (FrameLayout) ViewFinder.findChildViewById(R.id.frame_layout_image_preview, root),
                (TextView) find(root, R.id.textView_chat_chatbot_1), (TextView) find(root, R.id.text_chat_chatbot_2),
                (ImageView) find(root, R.id.vipLog), (ProgressBar) find(root, R.id.Loading),
                (TextView) find(root, R.id.token_number_text), (TextView) find(root, R.id.bottom_text),
                (ImageView) find(root, R.id.getvip_chat_img), (TextView) find(root, R.id.tokenNumber),
                (LottieAnimationView) find(root, R.id.lottie_view));
    }

    public static ActivityChatPictureBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the returned view is the
        // layout's own root, which bind then casts.
        return bind(inflater.inflate(R.layout.activity_base_chat, null, false));
    }

    /**
     * Resolves a required id. When ViewFinder yields null it throws a NullPointerException
     * carrying the id's resource name from root's Resources, not the raw int.
     */
    private static View find(View root, int id) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return view;
    }

    @Override
    public final View getRoot(){
        return root;
    }
}
