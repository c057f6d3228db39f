package app.ads2

import app.coroutine2.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Initializes the Mobile Ads SDK off the main thread, then runs [completion] on the main thread. */
suspend fun initMobileAds(completion: suspend () -> Unit) {
    withContext(Dispatchers.IO) {
        MobileAds.initialize(AppContextHolder.application ?: Utils.getApp())
    }
    withContext(Dispatchers.Main) {
        completion()
    }
}
