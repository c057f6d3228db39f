/*
 * Implements ViewPager2's page-change callback with one behaviour per mode, using singleData as
 * that mode's target. Mode 0 reacts only to selection, redrawing three indicator dots through a
 * lazily obtained binding. Mode 1 relays every callback, in list order, to the callbacks in its
 * ArrayList. Mode 2 updates the page lifecycle on scroll-state changes and on selections, while
 * other modes above 1 do so on selection only. Scroll offsets reach only mode 1.
 */
package app.guide;

import androidx.viewpager2.widget.ViewPager2;

import com.belralin.chatgptassist.R;

import app.pager.PageLifecycleUpdater;
import app.ui.binding.GuidePagesBinding;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * 页面切换回调：模式 0 更新引导页指示点，模式 1 把事件分发给列表中的回调，
 * 其他模式通知页面生命周期更新。
 */
public final class GuidePageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Fixed at construction; it decides which cast each callback applies to singleData.
     */
    public final int mode;
    public final Object singleData;
    
    /**
     * Starts mode 1 with an empty list of capacity 3; callbacks must be added afterwards, and none
     * are notified until then.
     */
    public GuidePageChangeListener() {
        super();
        this.mode = 1;
        this.singleData = new ArrayList<>(3);
    }
    
    /**
     * singleData must match mode: a Lazy of the guide view for 0, a callback ArrayList for 1, and a
     * PageLifecycleUpdater above 1. A mismatch throws ClassCastException on the first handled
     * event.
     */
    public GuidePageChangeListener(Object singleData, int mode) {
        super();
        this.mode = mode;
        this.singleData = singleData;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (mode) {
            case 1:
                try {
                    // Iterating the live ArrayList means a callback that adds or removes one
                    // mid-dispatch trips the iterator, which is rethrown as IllegalStateException
                    // with the cause kept; detection is best-effort, so some such changes pass
                    // unnoticed.
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) singleData) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            default:
                return;
        }
    }
    
    @Override
    public void onPageScrollStateChanged(int value) {
        switch (mode) {
            case 1:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) singleData) {
                        callback.onPageScrollStateChanged(value);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            // Only mode 2 reacts here, whereas onPageSelected updates the lifecycle for every mode other
            // than 0 and 1.
            case 2:
                ((PageLifecycleUpdater) singleData).updateLifecycle(false);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onPageSelected(int position) {
        switch (mode) {
            case 0: {
                Lazy data = (Lazy) singleData;
                // Exactly one dot shows the selected image: position 0 selects iconTwo, 1 selects
                // iconThree and 2 selects iconFour, and the other two are reset. For example,
                // position 1 gives default, selected, default. Positions outside 0 to 2 leave
                // every dot as it was.
                switch(position) {
                    case 0:
                        // The binding is fetched and null-checked again before each dot, so a null
                        // binding skips that update without throwing.
                        GuidePagesBinding dots = (GuidePagesBinding) data.getValue();
                        if(dots != null) {
                            dots.iconTwo.setImageResource(R.drawable.guide_tab_selected_dot);
                        }
                        
                        dots = (GuidePagesBinding) data.getValue();
                        if(dots != null) {
                            dots.iconThree.setImageResource(R.drawable.guide_tab_default_dot);
                        }
                        
                        dots = (GuidePagesBinding) data.getValue();
                        if(dots != null) {
                            dots.iconFour.setImageResource(R.drawable.guide_tab_default_dot);
                        }
                        break;
                    case 1:
                        dots = (GuidePagesBinding) data.getValue();
                        if(dots != null) {
                            dots.iconTwo.setImageResource(R.drawable.guide_tab_default_dot);
                        }
                        
                        dots = (GuidePagesBinding) data.getValue();
                        if(dots != null) {
                            dots.iconThree.setImageResource(R.drawable.guide_tab_selected_dot);
                        }
                        
                        dots = (GuidePagesBinding) data.getValue();
                        if(dots != null) {
                            dots.iconFour.setImageResource(R.drawable.guide_tab_default_dot);
                        }
                        break;
                    case 2:
                        dots = (GuidePagesBinding) data.getValue();
                        if(dots != null) {
                            dots.iconTwo.setImageResource(R.drawable.guide_tab_default_dot);
                        }
                        
                        dots = (GuidePagesBinding) data.getValue();
                        if(dots != null) {
                            dots.iconThree.setImageResource(R.drawable.guide_tab_default_dot);
                        }
                        
                        dots = (GuidePagesBinding) data.getValue();
                        if(dots != null) {
                            dots.iconFour.setImageResource(R.drawable.guide_tab_selected_dot);
                        }
                }
                return;
            }
            case 1:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) singleData) {
                        callback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            // Reached by mode 2 and by every mode other than 0 and 1, negatives included, always
            // passing false to updateLifecycle.
            default:
                ((PageLifecycleUpdater) singleData).updateLifecycle(false);
                return;
        }
    }
}
