/*
 * Opens the settings screen on a tap, ignoring taps that come within Constants.INTERVAL_TIME of
 * the previous one.
 */
package app.explore.coroutine

import android.view.View
import com.belralin.chatgptassist.ui.explore.ExploreFragment
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

class ExploreSettingClickListener(private val lastClickTime: Ref.LongRef, private val fragment: ExploreFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        val elapsed = System.currentTimeMillis() - lastClickTime.element
        // Every tap resets the shared timestamp, whether or not it is accepted.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsed < Constants.INTERVAL_TIME) return

        fragment.jumpToSetting()
    }
}
