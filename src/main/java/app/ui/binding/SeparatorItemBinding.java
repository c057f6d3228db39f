/*
 * Binds a separator list item that has a single description text. bind inflates the item without
 * attaching it, finds the separator_description text, and wraps the root with tag 1. A missing
 * text throws a NullPointerException naming that id. getRoot returns the root for every tag value.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belralin.chatgptassist.R;

import strings.StringDecoder;
import views.ViewFinder;

public final class SeparatorItemBinding implements ViewBinding {
    // Tells which layout this binding was created for
    public final int rFilter;
    public final ConstraintLayout rootView;
    public final TextView tvSeparator;




    /**
     * The type is stored as the tag: bind passes 1, and getRoot does not depend on it.
     */
    public SeparatorItemBinding(ConstraintLayout rootView, TextView tvSeparator, int type) {


        this.rFilter = type;
        this.rootView = rootView;
        this.tvSeparator = tvSeparator;

    }

    public static SeparatorItemBinding bind(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent only supplies layout params, so the caller, typically a list adapter, must
        // attach the returned root.
        View root = layoutInflater.inflate(R.layout.separator_view_item, viewGroup, false);
        int findID = R.id.separator_description;
        TextView textView = (TextView) ViewFinder.findChildViewById(findID, root);
        if (textView != null) {
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new SeparatorItemBinding((ConstraintLayout) root, textView, 1);
        }

        // The message ends with the full resource name of separator_description, the only id
        // looked up here.
        String missingId = root.getResources().getResourceName(findID);
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new NullPointerException(text.concat(missingId));
    }

    public TextView getDescriptionText() {
        return tvSeparator;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        // The case -1 label falls through to default, so every tag returns rootView.
        switch (rFilter) {
            case -1:

            default: {
                return rootView;
            }
        }

    }
}
