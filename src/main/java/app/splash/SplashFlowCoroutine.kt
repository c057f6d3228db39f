package app.splash

import android.view.View
import analytics.AnalyticsLogger
import app.ads2.AdState
import app.ui.binding.SplashBinding
import com.belralin.chatgptassist.ui.SplashActivity
import files.FileContentReader
import kotlinx.coroutines.delay
import strings.StringDecoder

suspend fun SplashActivity.runSplashFlow(
    onFinish: () -> Unit
) {
    // The binding is read again on every use, as the screen may release it while suspended
    fun splashBinding() = binding?.let { it.splashBinding as SplashBinding }

    // Show the spinner while the ad job is still running, then wait for it
    if (scope.isActive) {
        splashBinding()?.progressBar?.visibility = View.VISIBLE
        splashBinding()?.let { FileContentReader.onProgress(it.progressBar.progress) }
    }
    scope.join()
    // Swap spinner → determinate load progress bar
    splashBinding()?.progressBar?.visibility = View.GONE
    splashBinding()?.loadingText?.visibility = View.VISIBLE
    splashBinding()?.splashProgress?.visibility = View.VISIBLE

    val stepMs = delayMillis / 100L
    var i = 1
    var adReady = false
    while (i <= 100) {
        splashBinding()?.splashProgress?.let { it.progress = i + 1 }
        delay(stepMs)
        if (AdState.isAdReady()) {
            adReady = true
            if (i != 100) splashBinding()?.splashProgress?.let { it.progress = 100 }
            break
        }
        i++
    }
    if (!adReady) {
        if (!AdState.isAdReady()) {
            val route = StringDecoder.decodeB64(byteArrayOf(), byteArrayOf())
            navigateAfterSplash(route)
        } else {
            val event = StringDecoder.decodeB64(byteArrayOf(), byteArrayOf())
            val category = StringDecoder.decodeB64(byteArrayOf(), byteArrayOf())
            AnalyticsLogger.logScreenAction(event, category)
            onFinish()
        }
    } else {
        delay(320)
        onFinish()
    }
}
