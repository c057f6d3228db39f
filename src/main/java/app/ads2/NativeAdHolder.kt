/*
 * Loads one native ad into a given container. loadNativeAd inflates a fresh ad layout into the
 * container and starts the request. It passes this holder to both listeners, and those listeners
 * can fill nativeAd and nativeAdView. destroyAds clears the container and releases the ad.
 * hasAdView reports whether an ad is both stored and on screen.
 */
package app.ads2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.transport.NativeAdLoadedListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.belralin.chatgptassist.R
import kotlin.jvm.internal.Ref

class NativeAdHolder(
    private val activity: FragmentActivity,
    val container: FrameLayout,
    private val adUnitId: String,
) {

    var nativeAdView: NativeAdView? = null
    var nativeAd: NativeAd? = null


    fun destroyAds(){
        // The views are removed before the ad is destroyed, so no view keeps showing a released
        // ad.
        container.removeAllViews()
        nativeAd?.destroy()
        nativeAd=null
        nativeAdView?.destroy()
    }

    fun hasAdView(): Boolean {
        // Both conditions are needed: an ad that loaded but whose layout was removed counts as
        // absent.
        if (nativeAd==null || container.childCount==0) return false
        return true
    }
    
    fun loadNativeAd(onLoad: () -> Unit) {
        val adView = LayoutInflater.from(activity).inflate(
            R.layout.custom_native_adview,
            null
        )
        container.removeAllViews().also { container.addView(adView) }
        // The view is wrapped in a mutable reference so the ad listener can read it or replace it
        // later.
        val bind = Ref.ObjectRef<View?>().apply {
            element=adView.findViewById(R.id.lottie_view)
        }
        // This throws if the inflated layout has no skeletonContainer.
        val shimmerLay =adView.findViewById<ViewGroup>(R.id.skeletonContainer)!!
        val adLoader = AdLoader.Builder(activity, adUnitId)
            .withAdListener(
                BannerAdListener(bind, shimmerLay,this)
            )
            .forNativeAd(NativeAdLoadedListener(this, adView, onLoad, 7))
            .build()
        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }


}
