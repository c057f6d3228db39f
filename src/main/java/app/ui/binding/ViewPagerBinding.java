package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding pairing a ViewPager2 with a RecyclerView, a nested tabs binding and a loading animation.
 */
public final class ViewPagerBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView navIcon;
    @NonNull
    public final ChatItemBinding tabs;
    @NonNull
    public final  ViewPager2 viewPager;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final TextView titleText,subtitleText;
    /**
     * Argument order differs from field order; titleText and subtitleText are adjacent TextViews,
     * so swapping them compiles unnoticed.
     */
    public ViewPagerBinding(@NonNull LinearLayout rootView,@NonNull FrameLayout contentFrame,
    @NonNull RecyclerView recyclerView,@NonNull ViewPager2 viewPager,@NonNull ChatItemBinding tabs,
    @NonNull ImageView navIcon,
    @NonNull TextView titleText,@NonNull TextView subtitleText,@NonNull LottieAnimationView loadingView){
        this.root=rootView;
        this.contentFrame=contentFrame;
        this.recyclerView=recyclerView;
        this.viewPager=viewPager;
        this.tabs=tabs;
        this.navIcon=navIcon;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.loadingView=loadingView;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
