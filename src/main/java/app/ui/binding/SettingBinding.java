package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a settings screen; nameField and emailField are nested bindings rather than plain
 * views.
 */
public final class SettingBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ChatLayoutBinding nameField;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout footerBar;
    @NonNull
    public final TextView submitLabel;
    @NonNull
    public final TextView cancelLabel;
    @NonNull
    public final ImageView hintIcon;
    @NonNull
    public final ChatLayoutBinding emailField;
    /**
     * Sixteen arguments in a fixed order: six ImageViews and five TextViews share types, so only
     * their position tells them apart.
     */
    public SettingBinding(@NonNull LinearLayout rootView,@NonNull TextView titleText,@NonNull TextView subtitleText,@NonNull ChatLayoutBinding nameField,
    @NonNull ImageView iconOne,@NonNull ImageView iconTwo,@NonNull ImageView iconThree,@NonNull ImageView iconFour,@NonNull ImageView iconFive,@NonNull TextView helperText,
    @NonNull ConstraintLayout container,@NonNull ConstraintLayout footerBar,@NonNull TextView submitLabel,@NonNull TextView cancelLabel,@NonNull ImageView hintIcon,
    @NonNull ChatLayoutBinding emailField){
        // The LinearLayout passed first is the root returned by getRoot.
        this.root=rootView;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.nameField=nameField;
        this.iconOne=iconOne;
        this.iconTwo=iconTwo;
        this.iconThree=iconThree;
        this.iconFour=iconFour;
        this.iconFive=iconFive;
        this.helperText=helperText;
        this.container=container;
        this.footerBar=footerBar;
        this.submitLabel=submitLabel;
        this.cancelLabel=cancelLabel;
        this.hintIcon=hintIcon;
        this.emailField=emailField;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
