/*
 * Holds a settings screen's views under a LinearLayout root that getRoot returns, including two
 * nested ChatLayoutBindings. Every view arrives through the constructor, and nothing is looked up
 * or checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView moderationRow;
    @NonNull
    public final TextView emailLink;
    @NonNull
    public final ChatLayoutBinding vipCard;
    @NonNull
    public final ImageView contentPolicy;
    @NonNull
    public final ImageView termsRow;
    @NonNull
    public final ImageView emailRow;
    @NonNull
    public final ImageView shareRow;
    @NonNull
    public final ImageView arrowStart;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final ConstraintLayout languageRow;
    @NonNull
    public final ConstraintLayout themeRow;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView termsLink;
    @NonNull
    public final ImageView arrowEnd;
    @NonNull
    public final ChatLayoutBinding toolbarBinding;
    /**
     * The parameters are stored in order, but their names do not match the fields they fill:
     * titleText goes to moderationRow, subtitleText to emailLink, nameField to vipCard, iconOne to
     * iconFive to contentPolicy through arrowStart, helperText to privacyPolicy, container to
     * languageRow, footerBar to themeRow, submitLabel to shareButton, cancelLabel to termsLink,
     * hintIcon to arrowEnd and emailField to toolbarBinding. Go by position when passing views.
     */
    public SettingBinding(@NonNull LinearLayout rootView,@NonNull TextView titleText,@NonNull TextView subtitleText,@NonNull ChatLayoutBinding nameField,
    @NonNull ImageView iconOne,@NonNull ImageView iconTwo,@NonNull ImageView iconThree,@NonNull ImageView iconFour,@NonNull ImageView iconFive,@NonNull TextView helperText,
    @NonNull ConstraintLayout container,@NonNull ConstraintLayout footerBar,@NonNull TextView submitLabel,@NonNull TextView cancelLabel,@NonNull ImageView hintIcon,
    @NonNull ChatLayoutBinding emailField){
        this.root=rootView;
        this.moderationRow=titleText;
        this.emailLink=subtitleText;
        this.vipCard=nameField;
        this.contentPolicy=iconOne;
        this.termsRow=iconTwo;
        this.emailRow=iconThree;
        this.shareRow=iconFour;
        this.arrowStart=iconFive;
        this.privacyPolicy=helperText;
        this.languageRow=container;
        this.themeRow=footerBar;
        this.shareButton=submitLabel;
        this.termsLink=cancelLabel;
        this.arrowEnd=hintIcon;
        this.toolbarBinding=emailField;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
