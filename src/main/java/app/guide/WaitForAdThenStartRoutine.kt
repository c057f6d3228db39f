/*
 * Runs delayedAdLauncher on the IO dispatcher if the interstitial ad has loaded. Otherwise it
 * waits 100 ms and starts language setting.
 */
package app.guide

import strings.StringDecoder
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun waitForAdThenStartRoutine(activity: GuidePagesActivity){
    // A null or false load state takes the else branch.
    if (activity.interstitialAdLoadState == true) {
        withContext(Dispatchers.IO) {
            delayedAdLauncher(activity)
        }
    } else {
        // 广告未就绪，短暂延迟后进入语言设置
        delay(100)
        activity.startLanguageSetting(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

}
