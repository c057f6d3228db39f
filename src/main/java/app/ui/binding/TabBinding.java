/*
 * Holds a tabbed screen's views: a back button, a Lottie animation, a TabLayout, a title and a
 * ViewPager2 under a LinearLayout root that getRoot returns. Everything is handed in through the
 * constructor, and the pager is also reachable through getViewPager.
 */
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

public final class TabBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Each parameter has a distinct declared type, though a LottieAnimationView is also an
     * ImageView and would still fit backButton.
     */
    public TabBinding(@NonNull LinearLayout rootView,@NonNull ImageView backButton,@NonNull LottieAnimationView lottieView,@NonNull TabLayout tabLayout,@NonNull TextView titleText,@NonNull ViewPager2 pager){
        this.root=rootView;
        this.backButton=backButton;
        this.lottieView=lottieView;
        this.tabLayout=tabLayout;
        this.titleText=titleText;
        this.pager=pager;
    }
    /**
     * Returns the same object as the public pager field.
     */
    public final ViewPager2 getViewPager(){
        return pager;
    }

    @Override
    public final View getRoot(){
        return root;
    }
}
