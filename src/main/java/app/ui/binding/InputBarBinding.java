/*
 * Holds an input bar's root, edit field, two icons and a nested ChatLayoutBinding; getEditText
 * exposes the field and getRoot the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView micIcon;
    public final EditText inputField;
    public final ImageView sendIcon;
    public final ChatLayoutBinding state;

    /**
     * Parameters land in fields with other names: sendButton goes to micIcon, keyboardButton to
     * sendIcon and voiceLayout to state.
     */
    public InputBarBinding(ConstraintLayout root, ImageView sendButton, EditText inputText,
                            ImageView keyboardButton, ChatLayoutBinding voiceLayout) {
        this.root = root;
        this.micIcon = sendButton;
        this.inputField = inputText;
        this.sendIcon = keyboardButton;
        this.state = voiceLayout;
    }

    public final EditText getEditText() {
        return inputField;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
