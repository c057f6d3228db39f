/*
 * Holds direct references to every view of one chat screen. These cover the header avatar and user
 * name, the input field and send-state icon, the speech and clipboard controls, the image loading
 * indicators with their labels, and the scroll view holding the response text. The class has only
 * a constructor that stores each argument in the matching field, so another component must look
 * the views up and pass them in. getRoot returns the root constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class ChatScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivAvatar;
    public final TextView tvUsername;
    public final ConstraintLayout constraintStatus;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout inputLayout;
    public final ConstraintLayout mainIconBack;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout fixedMainLayout;
    public final ImageView icTtsStatus;
    public final ImageView icClipboard;
    /**
     * The input field is the Material TextInputEditText, so code reading it gets Editable text
     * that may be null.
     */
    public final TextInputEditText inputEditText;
    public final ImageView ivSendMsgState;
    public final ImageView icEye;
    public final ImageView icImageLoad;
    public final ImageView icImageSuccess;
    public final ImageView icImageError;
    public final TextView tvTts;
    public final TextView tvClipboard;
    /**
     * The scroll view and tvMsgResponse are separate fields, so scrolling and setting response
     * text go through different references.
     */
    public final ScrollView msgScrollView;
    public final TextView tvMsgResponse;
    public final TextView loadImageWaiting;
    public final TextView loadImageSuccess;
    public final TextView loadImageError;
    public final TextView tvClear;
    /**
     * statusView is typed only as View, so any view type can fill it.
     */
    public final View statusView;

    /**
     * Each argument is stored as given, with no null check or lookup. Several parameters share a
     * type, such as the constraint layouts, image views and text views. Swapping two of them at
     * the call site still compiles but binds the wrong views.
     */
    public ChatScreenBinding(ConstraintLayout rootView, ImageView ivAvatar, TextView tvUsername,
                              ConstraintLayout constraintStatus,
                              ConstraintLayout topLayout,
                              ConstraintLayout constraintLayout,
                              ConstraintLayout inputLayout,
                              ConstraintLayout mainIconBack, ConstraintLayout mainLayout, ConstraintLayout fixedMainLayout, ImageView icTtsStatus, ImageView icClipboard, TextInputEditText inputEditText, ImageView ivSendMsgState, ImageView icEye, ImageView icImageLoad, ImageView icImageSuccess, ImageView icImageError, TextView tvTts, TextView tvClipboard, ScrollView msgScrollView, TextView tvMsgResponse, TextView loadImageWaiting, TextView loadImageSuccess, TextView loadImageError, TextView tvClear, View statusView) {


        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvUsername = tvUsername;
        this.constraintStatus = constraintStatus;
        this.topLayout = topLayout;
        this.constraintLayout = constraintLayout;
        this.inputLayout = inputLayout;
        this.mainIconBack = mainIconBack;
        this.mainLayout = mainLayout;
        this.fixedMainLayout = fixedMainLayout;
        this.icTtsStatus = icTtsStatus;
        this.icClipboard = icClipboard;
        this.inputEditText = inputEditText;
        this.ivSendMsgState = ivSendMsgState;
        this.icEye = icEye;
        this.icImageLoad = icImageLoad;
        this.icImageSuccess = icImageSuccess;
        this.icImageError = icImageError;
        this.tvTts = tvTts;
        this.tvClipboard = tvClipboard;
        this.msgScrollView = msgScrollView;

        this.tvMsgResponse = tvMsgResponse;
        this.loadImageWaiting = loadImageWaiting;
        this.loadImageSuccess = loadImageSuccess;
        this.loadImageError = loadImageError;
        this.tvClear = tvClear;
        this.statusView = statusView;
    }

    @Override
    public View getRoot() {
        // Returns the stored root directly, with no tag to select between forms.
        return rootView;
    }
}
