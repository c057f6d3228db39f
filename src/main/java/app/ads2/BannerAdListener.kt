/*
 * Handles banner ad events. On load, it stops the placeholder animation in holder and hides
 * container on the UI thread. On failure, it tells the fallback NativeAdHolder to destroy its ads.
 * On click, it records the click time.
 */
package app.ads2

import android.view.ViewGroup
import app.state.AdClickState
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref.ObjectRef

internal class BannerAdListener(
    private val holder: ObjectRef<*>,
    private val container: ViewGroup,
    private val fallback: NativeAdHolder,
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        ThreadUtils.runOnUiThread {
            // The skeleton's animation stops and the skeleton goes
            (holder.element as LottieAnimationView?)?.cancelAnimation()
            container.visibility = View.GONE
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        fallback.destroyAds()
    }

    override fun onAdClicked() {
        // The time is stored in the shared AdClickState singleton as epoch milliseconds.
        AdClickState.getInstance().lastClickTime =
            System.currentTimeMillis()

        super.onAdClicked()
    }
}
