/*
 * A ViewPager2 FragmentStateAdapter whose page count is the public mutable field count. That field
 * starts at 0, so the pager shows no pages until a caller sets it. Each page is a new
 * ExploreViewPageFragment, and its argument Bundle stores the page position as an int under a
 * fixed key.
 */
package com.belralin.chatgptassist.ui.explore.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import strings.StringDecoder;

public final class ExplorePagerAdapter extends FragmentStateAdapter {
    /**
     * The pager reads this value through getItemCount. As with any RecyclerView adapter, a change
     * must be followed by a notify call before the pager shows the new count.
     */
    public int count;

    // Number of pages.
    @Override
    public final int getItemCount() {
        return this.count;
    }

    public ExplorePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    // Creates the page fragment for the given position.
    @Override
    public final Fragment createFragment(int i) {
        ExploreViewPageFragment exploreViewPageFragment = new ExploreViewPageFragment();
        Bundle bundle = new Bundle();
        // The position becomes the fragment's argument, so the fragment can tell which page it is
        // showing. For example, the third page receives 2.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        exploreViewPageFragment.setArguments(bundle);
        return exploreViewPageFragment;
    }
}
