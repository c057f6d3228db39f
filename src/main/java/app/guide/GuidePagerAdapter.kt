/*
 * Supplies three guide pages to a ViewPager2. Each page is a GuidePageFragment whose arguments
 * carry its position, which the fragment reads back in onCreate under the same key.
 */
package app.guide

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import strings.StringDecoder
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity

/**
@Description  引导页适配器
 */
class GuidePagerAdapter(activity: GuidePagesActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return GuidePageFragment().apply {
            arguments = Bundle().apply {
                // Position 0, 1 or 2 selects the layout the fragment shows.
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
            }
        }
    }
}

