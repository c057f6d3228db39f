package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding combining a TabLayout with a ViewPager2, plus a logo, a title and an animation.
 */
public final class TabBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Each parameter has a distinct declared type, though a LottieAnimationView is also an
     * ImageView and would still fit logoIcon.
     */
    public TabBinding(@NonNull LinearLayout rootView,@NonNull ImageView logoIcon,@NonNull LottieAnimationView animationView,@NonNull TabLayout tabLayout,@NonNull TextView titleText,@NonNull ViewPager2 pager){
        this.root=rootView;
        this.logoIcon=logoIcon;
        this.animationView=animationView;
        this.tabLayout=tabLayout;
        this.titleText=titleText;
        this.pager=pager;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
