/*
 * Builds view bindings for the chat example layout and keeps the root, an optional second
 * constraint layout group, and an integer tag saying which constructor made it. inflateChatExample
 * inflates the layout without attaching it and checks that three child views exist, in order. If
 * all are found, it wraps the root with tag 0. The first missing view stops the chain with a
 * NullPointerException whose message ends with that view's resource name. getRoot casts the stored
 * root according to the tag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.R;

import views.ViewFinder;
import strings.StringDecoder;

public final class ChatExampleBinding implements ViewBinding {

    // Tells which layout this binding was created for
    public final int rootId;
    public final ViewGroup root;
    /** The second view of the two-layout constructor (the assistant popup's clickable group). */
    public ConstraintLayout cvGroup;




    //ConstraintLayout
    public static ChatExampleBinding inflateChatExample(LayoutInflater inflater, ViewGroup parent) {
        // Passing attachToRoot false means the parent only supplies layout params, so the caller
        // must add the returned root to a container itself.
        View inflated = inflater.inflate(R.layout.chat_example_layout, parent, false);
        // findViewId is reassigned before each lookup, so on failure it holds the first id not
        // found. For example, if the card view exists but textView2 does not, the exception names
        // textView2, not tv_white.
        int findViewId = R.id.cardView_chat_example;
        CardView cardView = (CardView) ViewFinder.findChildViewById(findViewId, inflated);
        if (cardView != null) {
            findViewId = R.id.textView2;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(findViewId, inflated);
            if (textView2 != null) {
                findViewId = R.id.tv_white;
                TextView tvWhite = (TextView) ViewFinder.findChildViewById(findViewId, inflated);
                if (tvWhite != null) {
                    // The three views are only checked for presence and are not kept. The layout's
                    // root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ChatExampleBinding((ConstraintLayout) inflated,0);
                }
            }
        }

        // getResourceName returns the full package:type/entry name of the id, which becomes the
        // tail of the exception message.
        String missingId = inflated.getResources().getResourceName(findViewId);
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new NullPointerException(text.concat(missingId));
    }



    /**
     * Stores the tag exactly as given, and inflateChatExample passes 0. Any value outside 0 to 2
     * makes getRoot cast the root to LinearLayout.
     */
    public ChatExampleBinding(ViewGroup rootView,  int dayFree) {
        this.rootId = dayFree;
        this.root = rootView;
    }

    //ConstraintLayout
    public ChatExampleBinding(ConstraintLayout rootView, ConstraintLayout paySuccessLayout) {
        // This two-layout form always tags itself 2 and is the only constructor that sets cvGroup.
        // In the other forms cvGroup stays null.
        this.rootId = 2;
        this.root = rootView;
        this.cvGroup = paySuccessLayout;
    }

    //ConstraintLayout
    public ChatExampleBinding(ConstraintLayout rootView, TextView feedbackThanksContent, ImageView feedbackThanksImageView) {
        // The three-view form always tags itself 1 and records only the root.
        this.rootId = 1;
        this.root = rootView;
    }



    public View getRootView() { return root; }

    @Override
    public View getRoot() {
        // Tags 0, 1 and 2 return the root as a ConstraintLayout, and any other tag casts it to
        // LinearLayout. The root's real type must therefore match the tag, or getRoot throws
        // ClassCastException.
        switch (rootId) {
            case 0:
            case 1:
            case 2: {
                return (ConstraintLayout) root;
            }

            default: {
                return (LinearLayout) root;
            }


        }

    }
}
