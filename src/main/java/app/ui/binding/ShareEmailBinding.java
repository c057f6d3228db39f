/*
 * Holds a form's password field, submit button and an optional nested ChatLayoutBinding. getRoot
 * returns rootView, which is typed as plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShareEmailBinding implements ViewBinding{
    @NonNull
    public final View rootView;
    @NonNull
    public final EditText passwordField;
    public final ChatLayoutBinding toolbarInclude;
    @NonNull
    public final Button submitButton;
    public ShareEmailBinding(@NonNull View rootView,@NonNull Button submitButton,@NonNull EditText passwordField,ChatLayoutBinding inputGroup){
        this.rootView=rootView;
        this.submitButton=submitButton;
        this.passwordField=passwordField;
        this.toolbarInclude=inputGroup;
    }
    @Override
    public final View getRoot(){
        return rootView;
    }
}
