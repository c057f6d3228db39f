/*
 * Holds an explore screen's views under a LinearLayout root that getRoot returns, including a
 * nested ChatItemBinding. The constructor stores its arguments under field names that differ from
 * the parameter names.
 */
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

public final class ViewPagerBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView jumpSetting;
    @NonNull
    public final ChatItemBinding includeImageCreate;
    @NonNull
    public final  ViewPager2 exploreViewPage;
    @NonNull
    public final RecyclerView exploreTabLayout;
    @NonNull
    public final FrameLayout exploreNativeAd;
    @NonNull
    public final LottieAnimationView vipLog;
    @NonNull
    public final TextView textViewChatListChatbot1,textViewChatListChatbot2;
    /**
     * Mapping by position: contentFrame goes to exploreNativeAd, recyclerView to exploreTabLayout,
     * viewPager to exploreViewPage, tabs to includeImageCreate, navIcon to jumpSetting, titleText
     * and subtitleText to textViewChatListChatbot1 and textViewChatListChatbot2, and loadingView
     * to vipLog.
     */
    public ViewPagerBinding(@NonNull LinearLayout rootView,@NonNull FrameLayout contentFrame,
    @NonNull RecyclerView recyclerView,@NonNull ViewPager2 viewPager,@NonNull ChatItemBinding tabs,
    @NonNull ImageView navIcon,
    @NonNull TextView titleText,@NonNull TextView subtitleText,@NonNull LottieAnimationView loadingView){
        this.root=rootView;
        this.exploreNativeAd=contentFrame;
        this.exploreTabLayout=recyclerView;
        this.exploreViewPage=viewPager;
        this.includeImageCreate=tabs;
        this.jumpSetting=navIcon;
        this.textViewChatListChatbot1=titleText;
        this.textViewChatListChatbot2=subtitleText;
        this.vipLog=loadingView;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
