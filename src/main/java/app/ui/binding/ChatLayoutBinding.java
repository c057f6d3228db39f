/*
 * Binds several unrelated layouts into one class. Each static factory looks up a fixed chain of
 * child views by id, inflating the layout first in two of them. When every view is found, the
 * factory wraps the root plus two chosen children with a tag: 0 for the VIP screen, 1 for the
 * error view, 2 for message input, 3 for the nested constraint block, and 4 for the title bar. A
 * lookup chain stops at the first missing view and throws a NullPointerException whose message
 * ends with that id's resource name. Only the two kept children are reachable afterward; the other
 * views are checked for presence and then dropped. getRoot returns the root for every tag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.R;

import eightbitlab.com.blurview.BlurView;

import strings.StringDecoder;
import views.ViewFinder;

public final class ChatLayoutBinding implements ViewBinding {
    public final ConstraintLayout firstView;
    // Tells which layout this binding was created for
    public final int rErrorStatus;
    public final View secondView;
    public final View thirdView;

    /**
     * General form used by four factories. The tag is stored as given: the callers pass 0, 1, 3 or
     * 4.
     */
    public ChatLayoutBinding(ConstraintLayout rootView, View view_parent, View toPlay, int textRecords) {
        this.rErrorStatus = textRecords;


        this.secondView = view_parent;
        this.thirdView = toPlay;
        this.firstView = rootView;
    }

    /**
     * Message input form, always tag 2. The edit text goes into thirdView and the send button into
     * secondView, so getFirst returns the button and getSecond the text field.
     */
    public ChatLayoutBinding(ConstraintLayout rootView, EditText messageEditText, ImageView sendButton) {
        this.rErrorStatus = 2;

        this.thirdView = messageEditText;
        this.secondView = sendButton;
        this.firstView = rootView;
    }

    /** The input bar's text field and send button (the three-view constructor). */
    public View getInputEditText() { return thirdView; }

    /**
     * In the other forms these two getters return whatever views filled the slots, for example the
     * retry button and error message text for tag 1.
     */
    public View getSendButton() { return secondView; }

    public static ChatLayoutBinding inflateErrorLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent only supplies layout params, because attachToRoot is false, and the caller
        // must attach the returned root.
        View inflaterRoot = layoutInflater.inflate(R.layout.chat_error_layout, viewGroup, false);
        // findViewId always holds the id being looked up, so at the throw below it names the first
        // missing view. For example, if btn_retry and content_error_msg exist but imageView4 does
        // not, the message ends with imageView4's resource name.
        int findViewId = R.id.btn_retry;
        TextView btnRetry = (TextView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
        if (btnRetry != null) {
            findViewId = R.id.content_error_msg;
            TextView contentErrorMsg = (TextView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
            if (contentErrorMsg != null) {
                findViewId = R.id.imageView4;
                // This id is cast to CardView, so the view with this id must be a CardView in the
                // layout, or the cast throws ClassCastException.
                CardView imageView4 = (CardView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                if (imageView4 != null) {
                    findViewId = R.id.iv_icon;
                    ImageView iconImg = (ImageView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                    if (iconImg != null) {
                        // Keeps the retry button as secondView and the error message as thirdView,
                        // tagged 1. The card and icon lookups only gate success.
                        return new ChatLayoutBinding(
                                (ConstraintLayout) inflaterRoot,
                                btnRetry,
                                contentErrorMsg,
                                1);

                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name identifies which one.
        String missingId = inflaterRoot.getResources().getResourceName(findViewId);
        String text = StringDecoder.decode(new byte[]{},
                new byte[]{});
        throw new NullPointerException(text.concat(missingId));
    }

    /**
     * Binds an already inflated view rather than inflating one, so rootParent must itself be a
     * ConstraintLayout for the final cast.
     */
    public static ChatLayoutBinding bindConstraintLayout(View rootParent) {
        int constraintRootId = R.id.constraint_35;
        ConstraintLayout constraint35 = (ConstraintLayout) ViewFinder.findChildViewById(constraintRootId, rootParent);
        if (constraint35 != null) {
            constraintRootId = R.id.constraint_4;
            ConstraintLayout constraint4 = (ConstraintLayout) ViewFinder.findChildViewById(constraintRootId, rootParent);
            if (constraint4 != null) {
                constraintRootId = R.id.image19;
                TextView image19 = (TextView) ViewFinder.findChildViewById(constraintRootId, rootParent);
                if (image19 != null) {
                    constraintRootId = R.id.image29;
                    TextView image29 = (TextView) ViewFinder.findChildViewById(constraintRootId, rootParent);
                    if (image29 != null) {
                        constraintRootId = R.id.imageView18;
                        ImageView imageView18 = (ImageView) ViewFinder.findChildViewById(constraintRootId, rootParent);
                        if (imageView18 != null) {
                            constraintRootId = R.id.imageView28;
                            ImageView imageView28 = (ImageView) ViewFinder.findChildViewById(constraintRootId, rootParent);
                            if (imageView28 != null) {
                                // Keeps the two nested constraint layouts, tagged 3. The two text
                                // views and two images are only presence checks.
                                return new ChatLayoutBinding(
                                        (ConstraintLayout) rootParent,
                                        constraint35,
                                        constraint4,
                                        3);


                            }
                        }
                    }
                }
            }
        }
        String missingId = rootParent.getResources().getResourceName(constraintRootId);
        String text = StringDecoder.decode(new byte[]{},
                new byte[]{});
        throw new NullPointerException(text.concat(missingId));
    }

    public static ChatLayoutBinding bindMessageInput(View rootParent) {
        int messageEditTextId = R.id.messageEditText;
        EditText messageEditText = (EditText) ViewFinder.findChildViewById(messageEditTextId, rootParent);
        if (messageEditText != null) {
            // The same variable is reused for the second id, so a missing send button is reported
            // by its own name rather than the edit text's.
            messageEditTextId = R.id.sendButton;
            ImageView sendButton = (ImageView) ViewFinder.findChildViewById(messageEditTextId, rootParent);
            if (sendButton != null) {
                return new ChatLayoutBinding(
                        (ConstraintLayout) rootParent,
                        messageEditText,
                        sendButton);


            }
        }
        // For example, if messageEditText is found but sendButton is not, the message ends with
        // sendButton's resource name.
        String missingId = rootParent.getResources().getResourceName(messageEditTextId);
        String text = StringDecoder.decode(new byte[]{},
                new byte[]{});
        throw new NullPointerException(text.concat(missingId));
    }

    /**
     * Requires a title text and a toolbar inside rootParent, which must be a ConstraintLayout.
     */
    public static ChatLayoutBinding bindTitleBar(View rootParent) {
        int titleRootId = R.id.title;
        TextView title = (TextView) ViewFinder.findChildViewById(titleRootId, rootParent);
        if (title != null) {
            titleRootId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(titleRootId, rootParent);
            if (toolbar != null) {
                // The title goes into secondView and the toolbar into thirdView, tagged 4, so
                // getFirst returns the title and getSecond the toolbar.
                return new ChatLayoutBinding(
                        (ConstraintLayout) rootParent,
                        title,
                        toolbar,
                        4);


            }
        }
        String missingId = rootParent.getResources().getResourceName(titleRootId);
        String text = StringDecoder.decode(new byte[]{},
                new byte[]{});
        throw new NullPointerException(text.concat(missingId));
    }

    public static ChatLayoutBinding inflateVipLayout(LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater ignores the layout_ attributes on the XML root, and
        // the result is not attached anywhere.
        View inflaterRoot = layoutInflater.inflate(R.layout.activity_vip, null, false);
        // Fourteen ids are checked in a fixed order, from blurView to view_parent, and the first
        // missing one ends the chain.
        int findViewId = R.id.blurView;
        BlurView blurView = (BlurView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
        if (blurView != null) {
            findViewId = R.id.content;
            ConstraintLayout content = (ConstraintLayout) ViewFinder.findChildViewById(findViewId, inflaterRoot);
            if (content != null) {
                findViewId = R.id.finish;
                ImageView finish = (ImageView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                if (finish != null) {
                    findViewId = R.id.imageView1;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                    if (imageView != null) {
                        findViewId = R.id.imageView11;
                        ImageView imageView11 = (ImageView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                        if (imageView11 != null) {
                            findViewId = R.id.imageView5;
                            ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                            if (imageView5 != null) {
                                findViewId = R.id.imageView8;
                                ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                                if (imageView8 != null) {
                                    findViewId = R.id.logo;
                                    ImageView logo = (ImageView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                                    if (logo != null) {
                                        // The root is cast here, partway through the chain, so a
                                        // root that is not a ConstraintLayout throws
                                        // ClassCastException before text_1 and later ids are
                                        // checked.
                                        ConstraintLayout rootView = (ConstraintLayout) inflaterRoot;
                                        findViewId = R.id.text_1;
                                        TextView text1 = (TextView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                                        if (text1 != null) {
                                            findViewId = R.id.text_2;
                                            TextView text2 = (TextView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                                            if (text2 != null) {
                                                findViewId = R.id.text_3;
                                                TextView text3 = (TextView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                                                if (text3 != null) {
                                                    findViewId = R.id.text_5;
                                                    TextView text5 = (TextView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                                                    if (text5 != null) {
                                                        findViewId = R.id.textView11;
                                                        TextView textView11 = (TextView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                                                        if (textView11 != null) {
                                                            findViewId = R.id.textView_number;
                                                            TextView textViewNumber = (TextView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                                                            if (textViewNumber != null) {
                                                                findViewId = R.id.to_play;
                                                                ImageView toPlay = (ImageView) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                                                                if (toPlay != null) {
                                                                    findViewId = R.id.view_parent;
                                                                    ConstraintLayout viewParent = (ConstraintLayout) ViewFinder.findChildViewById(findViewId, inflaterRoot);
                                                                    if (viewParent != null) {
                                                                        // Of all the views found, only view_parent and
                                                                        // to_play are kept, as secondView and thirdView,
                                                                        // tagged 0.
                                                                        return new ChatLayoutBinding(
                                                                                rootView,
                                                                                viewParent,
                                                                                toPlay,
                                                                                0);


                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // findViewId names the last id attempted, which is the one whose lookup returned null.
        String missingId = inflaterRoot.getResources().getResourceName(findViewId);
        String text = StringDecoder.decode(new byte[]{},
                new byte[]{});
        throw new NullPointerException(text.concat(missingId));
    }

    /** The two views after the root, under the names the settings screens read. */
    public View getFirst() {
        return secondView;
    }

    /**
     * For example, in the VIP form getFirst returns view_parent and getSecond returns to_play. In
     * the title form they return the title and the toolbar.
     */
    public View getSecond() {
        return thirdView;
    }

    public static ChatLayoutBinding bind(View rootParent) {
        // Delegates to bindTitleBar, so it requires the title and toolbar ids and always yields
        // tag 4.
        return bindTitleBar(rootParent);
    }

    @Override
    public View getRoot() {
        // The case -1 label falls through to default, so every tag returns firstView.
        switch (rErrorStatus) {
            case -1:

            default: {
                return firstView;
            }
        }

    }
}
