/*
 * Reveals three page-one text views one after another on the main thread, each sliding in with the
 * same left-to-right animation. The 500 ms and then 600 ms delays stagger the starts, so the last
 * view begins about 1.1 s after the first.
 */
package app.guide

import android.view.View
import android.view.animation.AnimationUtils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun slideInLauncher(host: Lazy<*>, fragment: GuidePageFragment) {
    withContext(Dispatchers.Main) {
        GuidePagesActivity.getPageOneBinding(host).loadingText?.apply {
            // requireContext throws if the fragment is detached, which can happen during the
            // delays between steps.
            val bottomAnim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.show_left_to_right)
            startAnimation(bottomAnim)
            visibility = View.VISIBLE
        }
        delay(500)
        GuidePagesActivity.getPageOneBinding(host).showText?.apply {
            val bottomAnim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.show_left_to_right)
            startAnimation(bottomAnim)
            visibility = View.VISIBLE
        }
        delay(600)
        GuidePagesActivity.getPageOneBinding(host).splashText?.apply {
            val bottomAnim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.show_left_to_right)
            startAnimation(bottomAnim)
            visibility = View.VISIBLE
        }
    }
}
