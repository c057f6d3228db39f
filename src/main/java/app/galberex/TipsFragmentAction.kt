/*
 * Handles a tip selection from its short text and its full text. It first logs an analytics entry
 * tagged with the fragment's class name, then branches on kind. Kinds 0 and 2 log an event
 * labelled with the short text and open an activity with the full text. Kind 1 and all other kinds
 * log an event with the full text, then either open the chat directly or show the interstitial,
 * and launch a tips collector on the fragment's lifecycle scope.
 */
package app.galberex

import analytics.AnalyticsLogger
import androidx.lifecycle.lifecycleScope
import com.belralin.chatgptassist.ui.galberex.ViewPagerGalbeRexFragment
import com.belralin.chatgptassist.util.ExampleType
import com.belralin.chatgptassist.util.MyMMKV
import strings.StringDecoder

class TipsFragmentAction(
    val fragment: ViewPagerGalbeRexFragment,
    val kind: Int
) : Function2<String, String, Unit> {
    override fun invoke(text: String, full: String) {
        val tag = StringBuilder().apply {
            append(fragment.javaClass.simpleName)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }.toString()
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        AnalyticsLogger.log(tag, msg)

        // kind is fixed at construction, so one instance always takes the same branch.
        when (kind) {
            0, 2 -> {
                val flag = ExampleType.EXAMPLE_GETMORE_EXAMPLE_ACTIVITY
                val label = StringBuilder().apply {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(text)
                }.toString()
                AnalyticsLogger.logExampleEvent(flag, label)
                fragment.openActivityWith(full)
            }
            1 -> {
                AnalyticsLogger.logExampleEvent(
                    ExampleType.EXAMPLE_GETMORE_EXAMPLE_ACTIVITY,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + full
                )
                // show the interstitial only for non-VIP users after the ad interval has passed
                if (!fragment.tipsLoaded || MyMMKV.getIsVip() || System.currentTimeMillis() - MyMMKV.getInterstitialAdAndNativeAdTimeControl() < 20000) {
                    ViewPagerGalbeRexFragment.openChatFromTipAlt(fragment, text)
                } else {
                    fragment.interAd.show()
                }
                // This runs after either branch, so the collector starts whether the chat opened
                // or the ad was shown.
                fragment.lifecycleScope.if__3 { ViewPagerTipsCollector(fragment, text) }
                return
            }

            else -> {
                AnalyticsLogger.logExampleEvent(
                    ExampleType.EXAMPLE_GETMORE_EXAMPLE_ACTIVITY,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + full
                )
                // For example, with tips loaded, a non-VIP user and 25000 ms since the stored ad
                // time, the interstitial shows. At 15000 ms the chat opens directly.
                if (!fragment.tipsLoaded || MyMMKV.getIsVip() || System.currentTimeMillis() - MyMMKV.getInterstitialAdAndNativeAdTimeControl() < 20000) {
                    ViewPagerGalbeRexFragment.openChatFromTip(fragment, text)
                } else {
                    fragment.interAd.show()
                }
                // This branch differs from kind 1 only in calling openChatFromTip and using
                // ViewPagerTipsFragmentCollector.
                fragment.lifecycleScope.if__3 { ViewPagerTipsFragmentCollector(fragment, text) }
                return
            }
        }
    }
}
