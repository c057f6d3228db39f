/*
 * Wraps the views of chat message rows from several layouts in one type. Three static factories
 * inflate or bind a layout, look up each required child by id and call a constructor. Every
 * constructor stores a variant number and fills up to three slots, so getAvatarImage,
 * getStatusImage and getTextView return different views per variant. When a required child is
 * missing, the factory throws a NullPointerException whose message ends with the resource name of
 * that child's id. inflate gives variant 0, inflateRight gives 1 and bind gives 4.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.R;

import eightbitlab.com.blurview.BlurView;

import strings.StringDecoder;
import views.ViewFinder;

public final class ChatItemBinding implements ViewBinding {
    // Tells which layout this binding wraps, and so which type the root view has
    public final int variant;
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    /**
     * The only constructor that takes its variant from the caller; inflate passes 0 and
     * inflateRight passes 1.
     */
    public ChatItemBinding(View root, ImageView avatar, ImageView status, TextView text, int variant) {
        this.variant=variant;
        this.root = root;
        firstView = avatar;
        secondView = status;
        thirdView = text;
    }

    /**
     * Variant 5, with a LinearLayout root; avatar, status and text go to the first, second and
     * third slots.
     */
    public ChatItemBinding(LinearLayout root, ImageView avatar, TextView text, ImageView status) {
        variant=5;
        this.root = root;
        firstView = avatar;
        thirdView = text;
        secondView = status;
    }

    /**
     * Variant 3: text goes to the third slot, the TextView named avatar to the first and status to
     * the second.
     */
    public ChatItemBinding(ConstraintLayout root, TextView text, ConstraintLayout constraint, TextView avatar, TextView status) {
        variant=3;
        this.root = root;
        thirdView = text;
        firstView = avatar;
        secondView = status;
    }

    /**
     * Variant 4, built by bind: image fills the first slot, background the second and text the
     * third, so getAvatarImage returns the image view.
     */
    public ChatItemBinding(ConstraintLayout root, ConstraintLayout background, ImageView image, ConstraintLayout text) {
        variant=4;
        this.root = root;
        secondView = background;
        firstView = image;
        thirdView = text;
    }

    /**
     * Variant 2: the BlurView becomes the first slot, textView the third and textView2 the second.
     */
    public ChatItemBinding(ConstraintLayout root, BlurView background, ConstraintLayout text, TextView textView, TextView textView2) {
        variant=2;
        this.root = root;
        firstView = background;
        thirdView = textView;
        secondView = textView2;
    }

    /** The image-create entrance's views (see bind). */
    public final View getStatusImage() {
        return secondView;
    }

    public final View getTextView() {
        return thirdView;
    }

    public final View getAvatarImage() {
        return firstView;
    }

    /**
     * Inflates chat_lift_layout against parent without attaching it, so the caller must add the
     * root itself. avatar_inchat_img and leftText are required, and id holds the last required id
     * tried; a missing avatar leaves id at avatar_inchat_img for the error message.
     */
    public static ChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View layoutView = inflater.inflate(R.layout.chat_lift_layout, parent, false);
        int id = R.id.avatar_inchat_img;
        ImageView avatarContainer = (ImageView) ViewFinder.findChildViewById(id, layoutView);
        if (avatarContainer != null) {
            // The copy and versatile icons are optional; only the versatile one is bound
            ImageView copyIcon = (ImageView) ViewFinder.findChildViewById(R.id.bottom_copy, layoutView);
            ImageView versatileIcon = (ImageView) ViewFinder.findChildViewById(R.id.bottom_versatile, layoutView);
            id = R.id.leftText;
            TextView leftTextContainer = (TextView) ViewFinder.findChildViewById(id, layoutView);
            if (leftTextContainer != null) {
                // The versatile icon goes into the status slot without a null check, so
                // getStatusImage can return null for this variant.
                return new ChatItemBinding(layoutView, avatarContainer, versatileIcon, leftTextContainer,0);
            }
        }

        // getResourceName gives the full package:type/entry name of the id that was not found.
        String name = layoutView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(name));
    }


    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Checks six children of an existing view in order and stops at the first missing one;
     * imageView29, text2 and textView25 are only tested for presence and are not stored. On
     * success the view is cast to ConstraintLayout, which throws ClassCastException for any other
     * root type.
     */
    public static ChatItemBinding bind(View view) {
        ConstraintLayout background = null;
        ImageView imgBackground = null;
        ConstraintLayout textBackground = null;

        int id = R.id.constraint_background;
        background = (ConstraintLayout) ViewFinder.findChildViewById(id,view);
        if (background != null) {
            id = R.id.imageView29;
            ImageView imageView29 = (ImageView) ViewFinder.findChildViewById(id,view);
            if (imageView29 != null) {
                id = R.id.img_background;
                imgBackground = (ImageView) ViewFinder.findChildViewById(id,view);
                if (imgBackground != null) {
                    id = R.id.text2;
                    TextView text2 = (TextView) ViewFinder.findChildViewById(id,view);
                    if (text2 != null) {
                        id = R.id.text_background;
                        textBackground = (ConstraintLayout) ViewFinder.findChildViewById(id,view);
                        if (textBackground != null) {
                            id = R.id.textView25;
                            TextView textView25 = (TextView) ViewFinder.findChildViewById(id,view);
                            if (textView25 != null) {
                                return new ChatItemBinding((ConstraintLayout) view, background,
                                        imgBackground,textBackground);
                            }
                        }
                    }
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(name));

    }

    /**
     * Works like inflate but for chat_right_layout. imageView, state_fail and therightTextView are
     * all required, and state_fail fills the status slot. The root must be a FrameLayout or the
     * cast throws.
     */
    public static ChatItemBinding inflateRight(LayoutInflater inflater, ViewGroup parent) {
        View layoutView = inflater.inflate(R.layout.chat_right_layout, parent, false);
        int id = R.id.imageView;
        ImageView avatarContainer = (ImageView) ViewFinder.findChildViewById(id, layoutView);
        if (avatarContainer != null) {
            id = R.id.state_fail;
            ImageView copyIcon = (ImageView) ViewFinder.findChildViewById(id, layoutView);
            if (copyIcon != null) {
                id = R.id.therightTextView;
                TextView leftTextContainer = (TextView) ViewFinder.findChildViewById(id, layoutView);
                if (leftTextContainer != null) {
                    return new ChatItemBinding((FrameLayout) layoutView, avatarContainer,copyIcon, leftTextContainer,1);
                }
            }
        }

        String name = layoutView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(name));
    }
}
