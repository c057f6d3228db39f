package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView sendButton;
    public final EditText inputText;
    public final ImageView keyboardButton;
    public final ChatLayoutBinding voiceLayout;

    public InputBarBinding(ConstraintLayout root, ImageView sendButton, EditText inputText,
                            ImageView keyboardButton, ChatLayoutBinding voiceLayout) {
        this.root = root;
        this.sendButton = sendButton;
        this.inputText = inputText;
        this.keyboardButton = keyboardButton;
        this.voiceLayout = voiceLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
