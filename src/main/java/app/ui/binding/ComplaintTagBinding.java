/*
 * Binds the report screen's views once into final public fields that the screen reads directly.
 * inflate is the way in: it inflates activity_complant with no parent, then the private
 * constructor casts the root to LinearLayout and fills each field with findViewById, so a missing
 * id leaves that field null instead of failing at once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.R;

/** Binding of the report screen (activity_complant): five violation tags, a text, submit and cancel, the conversation. */
public final class ComplaintTagBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * labelThree to labelSeven map to tag_label_0 to tag_label_4 in order, so label k and
     * tagIcons[k - 3] belong to the same tag; for example, labelFive pairs with tagIcons[2].
     */
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    /** The tags' marks, in the tags' order. */
    public final ImageView[] tagIcons;
    public final EditText messageEditText;
    public final TextView submit;
    public final TextView cancel;
    /** The reported conversation. */
    public final TextView history;

    private ComplaintTagBinding(View root) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        this.root = (LinearLayout) root;
        labelThree = root.findViewById(R.id.tag_label_0);
        labelFour = root.findViewById(R.id.tag_label_1);
        labelFive = root.findViewById(R.id.tag_label_2);
        labelSix = root.findViewById(R.id.tag_label_3);
        labelSeven = root.findViewById(R.id.tag_label_4);
        tagIcons = new ImageView[] {root.findViewById(R.id.tag_icon_0), root.findViewById(R.id.tag_icon_1),
                root.findViewById(R.id.tag_icon_2), root.findViewById(R.id.tag_icon_3), root.findViewById(R.id.tag_icon_4)};
        messageEditText = root.findViewById(R.id.messageEditText);
        submit = root.findViewById(R.id.submit_button);
        cancel = root.findViewById(R.id.cancel_button);
        history = root.findViewById(R.id.history_text);
    }

    public static ComplaintTagBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root itself is returned, and its
        // own XML layout parameters are not applied until it is added to a parent.
        return new ComplaintTagBinding(inflater.inflate(R.layout.activity_complant, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
