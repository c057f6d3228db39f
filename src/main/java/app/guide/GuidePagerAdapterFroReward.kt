/*
 * Feeds a ViewPager2 in GetMoreExampleActivity a fixed number of pages, each a new
 * ViewPagerGalbeRexFragment that receives its page position as an int argument.
 */
package app.guide

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import strings.StringDecoder
import com.belralin.chatgptassist.ui.galberex.GetMoreExampleActivity
import com.belralin.chatgptassist.ui.galberex.ViewPagerGalbeRexFragment

class GuidePagerAdapterFroReward(activity: GetMoreExampleActivity,private val itemCount:Int) : FragmentStateAdapter(activity) {

    /**
     * The count is set at construction, so the number of pages changes only with a new adapter.
     */
    override fun getItemCount(): Int = itemCount

    override fun createFragment(position: Int): Fragment {
        return ViewPagerGalbeRexFragment().apply {
            arguments = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
            }
        }
    }
}
