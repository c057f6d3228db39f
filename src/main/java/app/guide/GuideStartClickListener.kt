/*
 * Handles the start click on the guide page. After a debounce, it slides the activity's container
 * out with an animation whose end runs GuideViewTransition. It then shows the page-one progress
 * bar and the loading and show texts, and fills the two title views. Finally it logs an analytics
 * event and asks the activity to start its ad job through initAdJob. Page-one views are looked up
 * again through GuidePagesActivity.getPageOneBinding on the lazy host each time they are used.
 */
package app.guide

import analytics.AnimationEndListener
import analytics.AnalyticsLogger
import android.view.View
import android.view.animation.AnimationUtils
import app.coroutine2.AppContextHolder
import com.blankj.utilcode.util.ViewUtils
import com.belralin.chatgptassist.R
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import strings.StringDecoder
import app.ui.binding.SplashBinding
import kotlin.jvm.internal.Ref
import com.belralin.chatgptassist.ui.explore.Constants

/**
 * lastClickTime is a mutable box, so the last click time survives between calls and can be shared
 * by any listener given the same instance.
 */
class GuideStartClickListener(
    val lastClickTime: Ref.LongRef,
    val activity: GuidePagesActivity,
    val host: Lazy<SplashBinding>,
):View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore clicks that come within 300 ms of the previous one
        val currentClickTime = System.currentTimeMillis()
        val elapsedTime = currentClickTime - lastClickTime.element
        // Stored before the check, so a rejected click also restarts the interval.
        lastClickTime.element = System.currentTimeMillis()
        if (elapsedTime < Constants.INTERVAL_TIME) return

        val binding = activity.binding
        if(binding != null){
            val container = binding.container
            val animationOut = AnimationUtils.loadAnimation(activity, R.anim.window_ios_out)

            // GuideViewTransition gets the container and host, so the swap to the next view
            // happens only once the out animation finishes.
            animationOut.setAnimationListener(AnimationEndListener(GuideViewTransition(container, activity, host)))

            container.startAnimation(animationOut)
        }else{
           activity.binding?.container?.addView(GuidePagesActivity.getPageOneBinding(host).root)
        }
        GuidePagesActivity.getPageOneBinding(host)?.progressBar?.visibility = View.VISIBLE
        GuidePagesActivity.getPageOneBinding(host)?.progressBar?.progress


        GuidePagesActivity.getPageOneBinding(host)?.loadingText?.visibility = View.VISIBLE

        GuidePagesActivity.getPageOneBinding(host)?.showText?.visibility = View.VISIBLE

        // In right-to-left layouts the two title parts swap their views
        if (ViewUtils.isLayoutRtl()) {
            // In RTL, splashText gets the chat string and highlight color and chatSplashText gets
            // the Bot string, mirroring the left-to-right assignment below.
            GuidePagesActivity.getPageOneBinding(host)?.splashText?.apply {
                text = AppContextHolder.getString(R.string.chat)
                setTextColor(AppContextHolder.getColor(R.color.ont_click))
            }
            GuidePagesActivity.getPageOneBinding(host)?.chatSplashText?.apply {
                text = AppContextHolder.getString(R.string.Bot)
                setTextColor(AppContextHolder.getColor(R.color.text_color_chatBot_bot))
            }
        }else{
            GuidePagesActivity.getPageOneBinding(host)?.chatSplashText?.apply {
                text = AppContextHolder.getString(R.string.chat)
                setTextColor(AppContextHolder.getColor(R.color.ont_click))
            }

            GuidePagesActivity.getPageOneBinding(host)?.splashText?.apply {
                text = AppContextHolder.getString(R.string.Bot)
                setTextColor(AppContextHolder.getColor(R.color.text_color_chatBot_bot))
            }
        }
        AnalyticsLogger.logName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        activity.initAdJob()
    }
}
