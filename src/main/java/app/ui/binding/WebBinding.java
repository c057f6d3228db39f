/*
 * Holds a web screen's ConstraintLayout root, a FrameLayout container, a title TextView, a WebView
 * and a nested ChatLayoutBinding, all stored as passed. getRoot returns the root, and the other
 * views are read through the public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final TextView titleText;
    public final ChatLayoutBinding state;
    public final WebView webView;

    public WebBinding(ConstraintLayout root, FrameLayout container, TextView titleText,
                       ChatLayoutBinding state, WebView webView) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.state = state;
        this.webView = webView;
    }


    @Override
    public final View getRoot() {
        return root;
    }
}
