/*
 * Polls the activity's interstitial ad state every 150 ms for up to 51 attempts, about 7.65
 * seconds in all. A loaded state or a cached ad resumes the ad coroutine on the main thread. A
 * failed state or a timeout starts language setting unless the activity is paused. Every exit sets
 * isRepeatEnd first.
 */
package app.guide

import strings.StringDecoder
import com.belralin.chatgptassist.ui.guide.GuidePagesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun adPollingRoutine(activity:GuidePagesActivity) {
    val maxAttempts = 51
    val delayMillis = 150L
    for (attempt in 0 until maxAttempts) {
        delay(delayMillis)
        // A null load state matches neither branch, so the loop keeps waiting.
        if (activity.interstitialAdLoadState == true || activity.ad.adCache[StringDecoder.decode(byteArrayOf(), byteArrayOf())] != null) {
            activity.isRepeatEnd = true // 加载成功，停止轮询
            withContext(Dispatchers.Main) {
                resumeAdCoroutine(activity)
            }
            return
        } else if (activity.interstitialAdLoadState == false) {
            activity.isRepeatEnd = true
            if (activity.acIsPause) return
            // 广告加载失败，立即进入语言设置
            activity.startLanguageSetting(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
    }
    // 超时处理
    activity.isRepeatEnd = true
    if (activity.acIsPause) return
    activity.startLanguageSetting(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
}
