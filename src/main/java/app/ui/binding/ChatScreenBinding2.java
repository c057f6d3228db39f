package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ChatScreenBinding2 implements ViewBinding {
    public final LinearLayout root;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final FrameLayout headerContainer;
    public final ViewPager2 viewPager;
    public final ImageView menuButton;
    public final ImageView settingsButton;
    public final ImageView closeButton;
    public final ImageView pipButton;

    public ChatScreenBinding2(LinearLayout root, TextView headerTitle, TextView headerSubtitle,
                               FrameLayout headerContainer, ViewPager2 viewPager,
                               ImageView menuButton, ImageView settingsButton,
                               ImageView closeButton, ImageView pipButton) {
        this.root = root;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.headerContainer = headerContainer;
        this.viewPager = viewPager;
        this.menuButton = menuButton;
        this.settingsButton = settingsButton;
        this.closeButton = closeButton;
        this.pipButton = pipButton;
    }


    @Override
    public final View getRoot() {
        return root;
    }
}
