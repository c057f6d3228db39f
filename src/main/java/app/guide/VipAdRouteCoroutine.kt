/*
 * After activity.delay1000, sends the guide either straight to language setting or through an
 * interstitial ad. VIP users skip the ad. Otherwise the tri-state interstitialAdLoadState decides:
 * true shows the ad on the main thread if the activity is not paused, false goes to language
 * setting, and null hands off to adPollingRoutine on the IO dispatcher.
 */
package app.guide

import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import com.belralin.chatgptassist.util.MyMMKV
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

suspend  fun vipAdRouteCoroutine(activity: GuidePagesActivity) {
    delay(activity.delay1000)
    if (MyMMKV.getIsVip()) {
        activity.startLanguageSetting(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return
    }
    val loadState = activity.interstitialAdLoadState
    if (loadState == true) {
        activity.isRepeatEnd = true
        withContext(Dispatchers.Main) {
            if (!activity.acIsPause) {
                activity.adIsShow = true
                activity.ad.showAd( WeakReference(activity))
            }
        }
    } else if (loadState == false) {
        activity.isRepeatEnd = true
        activity.startLanguageSetting(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    } else {
        withContext(Dispatchers.IO) {
            adPollingRoutine(activity)
        }
    }
}
