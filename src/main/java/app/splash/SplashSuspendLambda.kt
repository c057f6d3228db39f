package app.splash

import app.ads2.AdState
import app.ads2.AppOpenAdManager
import com.belralin.chatgptassist.ui.SplashActivity

class SplashSuspendLambda(private val activity: SplashActivity) {
    suspend fun execute() {
        activity.scope.signalDone(Unit)
        // Signals the activity's scope with Unit, then loads the app-open ad while holding
        // AdState.lock.
        synchronized(AdState.lock) { AppOpenAdManager.loadAd() }
    }
}
