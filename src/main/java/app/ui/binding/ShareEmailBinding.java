package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as a plain View, so no layout-specific type is assumed for it.
 */
public final class ShareEmailBinding implements ViewBinding{
    @NonNull
    public final View root;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final ChatLayoutBinding inputGroup;
    @NonNull
    public final Button submitButton;
    /**
     * inputGroup is a nested binding; submitButton comes before passwordField in the arguments.
     */
    public ShareEmailBinding(@NonNull View rootView,@NonNull Button submitButton,@NonNull EditText passwordField,@NonNull ChatLayoutBinding inputGroup){
        this.root=rootView;
        this.submitButton=submitButton;
        this.passwordField=passwordField;
        this.inputGroup=inputGroup;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
