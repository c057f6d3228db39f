/*
 * Holds a list screen's views: a top bar, a list container, text labels, icons, a RecyclerView and
 * a LottieAnimationView under a LinearLayout root that getRoot returns. Every view is handed in
 * ready-made, and the class keeps the references without looking anything up or checking them.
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

import com.airbnb.lottie.LottieAnimationView;

public final class LottieListBinding implements ViewBinding{
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final FrameLayout topBar,listContainer;
    @NonNull
    public final ImageView logoImage,searchIcon,filterIcon,sortIcon;
    @NonNull
    public final TextView menuText,menuTextTwo,titleText,countText,emptyText;
    @NonNull
    public final RecyclerView itemList;
    /**
     * The argument order differs from the field order. Five TextViews, four ImageViews and two
     * FrameLayouts share types, and a LottieAnimationView also fits any ImageView parameter, so a
     * swap compiles yet binds the wrong view.
     */
    public LottieListBinding(@NonNull LinearLayout rootView,@NonNull FrameLayout topBar,@NonNull TextView titleText,
    @NonNull ImageView searchIcon,@NonNull TextView countText,@NonNull TextView emptyText,
    @NonNull ImageView filterIcon,@NonNull ImageView sortIcon,@NonNull ImageView logoImage,
    @NonNull FrameLayout listContainer,@NonNull TextView menuText,@NonNull TextView menuTextTwo,
    @NonNull RecyclerView itemList,@NonNull LottieAnimationView lottieView){
        this.root=rootView;
        this.lottieView=lottieView;
        this.menuText=menuText;
        this.menuTextTwo=menuTextTwo;
        this.titleText=titleText;
        this.countText=countText;
        this.emptyText=emptyText;
        this.itemList=itemList;
        this.listContainer=listContainer;
        this.topBar=topBar;
        this.searchIcon=searchIcon;
        this.filterIcon=filterIcon;
        this.sortIcon=sortIcon;
        this.logoImage=logoImage;
    }
    @Override
    public final View getRoot(){
        return root;
    }
}
