/*
 * Holds a detail panel's views: a back button, header and logo images, edit, save and share
 * buttons, five text labels, a custom horizontal scroll view and a frame, all under a LinearLayout
 * root that getRoot returns. Every view arrives through the constructor, and nothing is looked up
 * or checked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.ui.example.MyHorizontalScrollView;

public final class ScrollPanelBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView viewMore;
    @NonNull
    public final MyHorizontalScrollView scrollView;
    @NonNull
    public final FrameLayout frame;
    /**
     * The argument order differs from the field order. Six ImageViews and five TextViews share
     * types, so swapping two of them compiles yet binds the wrong view. Match arguments by
     * parameter name.
     */
    public ScrollPanelBinding(@NonNull LinearLayout rootView,@NonNull FrameLayout frame,
    @NonNull ImageView backButton,@NonNull TextView tvTitle,@NonNull TextView subtitle,
    @NonNull TextView summaryText,@NonNull TextView bodyText,@NonNull TextView viewMore,@NonNull ImageView headerImage,
    @NonNull MyHorizontalScrollView scrollView,
    @NonNull ImageView logoIcon,@NonNull ImageView editButton,@NonNull ImageView saveButton,@NonNull ImageView shareButton){
        this.root=rootView;
        this.frame=frame;
        this.backButton=backButton;
        this.tvTitle=tvTitle;
        this.subtitle=subtitle;
        this.summaryText=summaryText;
        this.bodyText=bodyText;
        this.viewMore=viewMore;
        this.headerImage=headerImage;
        this.scrollView=scrollView;
        this.logoIcon=logoIcon;
        this.editButton=editButton;
        this.saveButton=saveButton;
        this.shareButton=shareButton;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
