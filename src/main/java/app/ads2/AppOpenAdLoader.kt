/*
 * Stores a loaded app-open ad and its load time in the shared AppOpenAdManager fields, then passes
 * the ad to RobPitAi.doCheck. A failed load leaves that state unchanged.
 */
package app.ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.belralin.chatgptassist.aich.RobPitAi
import strings.StringDecoder
import java.util.Date

class AppOpenAdLoader : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        AppOpenAdManager.appOpenAd = appOpenAd
        // The load time is kept in epoch milliseconds next to the ad.
        AppOpenAdManager.loadTimeMillis = Date().time

        RobPitAi.doCheck(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            appOpenAd,
        )
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Load failures are ignored.
    }
}
