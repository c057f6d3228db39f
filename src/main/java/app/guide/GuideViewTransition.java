/*
 * Swaps the guide container's content for the first page when invoked with an Animation. It clears
 * the container, drops the activity's guide view reference and destroys any native ad, then adds
 * the page-one binding's root and plays the window_ios_in animation on the container. Always
 * returns Unit.
 */
package app.guide;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.belralin.chatgptassist.R;
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity;

import app.ads2.NativeAdHolder;
import kotlin.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuideViewTransition implements Function1 {
    public final GuidePagesActivity this$0;
    public final FrameLayout $mStubContentView;
    public final Lazy $singleData;
    
    public GuideViewTransition(FrameLayout $mStubContentView, GuidePagesActivity activity, Lazy $singleData) {
        this.$mStubContentView = $mStubContentView;
        this.this$0 = activity;
        this.$singleData = $singleData;
    }
    
    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for a non-Animation argument, though the animation
        // itself is not used further.
        Animation it = (Animation)o;
        FrameLayout stubContentView = this.$mStubContentView;
        Lazy singleData = this.$singleData;
        GuidePagesActivity guidePagesActivity = this.this$0;
        
        stubContentView.removeAllViews();
        guidePagesActivity._mGuideView = null;
        // Only an existing ad is destroyed; the field still references the holder afterwards.
        if(guidePagesActivity.myNativeAd != null) {
            NativeAdHolder nativeAd = guidePagesActivity.myNativeAd;
            nativeAd.destroyAds();
        }
        
        Animation adAnimation = AnimationUtils.loadAnimation(guidePagesActivity, R.anim.window_ios_in);
        // Adding the root throws IllegalStateException if it already has a parent other than this
        // freshly cleared container.
        stubContentView.addView(GuidePagesActivity.getPageOneBinding(singleData).root);
        stubContentView.startAnimation(adAnimation);
        return Unit.INSTANCE;
    }
}
