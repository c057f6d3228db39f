package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout webContent;
    public final TextView titleText;
    public final ChatLayoutBinding backButton;
    public final WebView webView;

    public WebBinding(ConstraintLayout root, FrameLayout webContent, TextView titleText,
                       ChatLayoutBinding backButton, WebView webView) {
        this.root = root;
        this.webContent = webContent;
        this.titleText = titleText;
        this.backButton = backButton;
        this.webView = webView;
    }


    @Override
    public final View getRoot() {
        return root;
    }
}
