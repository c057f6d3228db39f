package app.guide

import android.view.View
import android.view.animation.AnimationUtils
import com.belralin.chatgptassist.R
import holder.Downloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun slideInLauncher(host: Downloader, fragment: GuidePageFragment) {
    withContext(Dispatchers.Main) {
        GuidePageFragment.getPageTwoBinding(host).loadingText?.apply {
            val bottomAnim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.show_left_to_right)
            startAnimation(bottomAnim)
            visibility = View.VISIBLE
        }
        delay(500)
        GuidePageFragment.getPageTwoBinding(host).showText?.apply {
            val bottomAnim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.show_left_to_right)
            startAnimation(bottomAnim)
            visibility = View.VISIBLE
        }
        delay(600)
        GuidePageFragment.getPageTwoBinding(host).splashText?.apply {
            val bottomAnim = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.show_left_to_right)
            startAnimation(bottomAnim)
            visibility = View.VISIBLE
        }
    }
}
