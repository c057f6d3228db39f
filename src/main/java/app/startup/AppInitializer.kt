package app.startup

import android.app.Application
import app.billing.BillingManager
import app.image3.PendingPurchasesConfig
import app.coroutine2.AppContextHolder
import analytics.RemoteConfigFetcher
import app.misc.DelegatingCallbacks
import com.android.billingclient.api.new__2
import com.blankj.utilcode.util.Utils
import com.belralin.chatgptassist.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun AppInitializer(
    application: MyApplication,
    appScope: CoroutineScope
) {
    withContext(Dispatchers.IO){
        RemoteConfigFetcher.fetch()
    }
    val callbacks = DelegatingCallbacks(application, 27)
    val context: Application = AppContextHolder.application ?: Utils.getApp()
    val pendingPurchases = PendingPurchasesConfig(false)
    val listener = BillingManager.purchasesUpdatedListener
    if (context == null) {
        throw IllegalArgumentException("Please provide a valid Context.")
    }
    if (listener == null) {
        throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
    }
    // billing client built from the pending-purchases setting, the context and the purchases listener
    BillingManager.billingClient = if (listener != null) new__2(pendingPurchases, context, listener)
    else new__2(pendingPurchases, context)
    BillingManager.connect(callbacks)
    appScope.launch { UpgradeUserTagInit() }
    appScope.launch { WarmupTask() }
    appScope.launch { SdkInitTask() }
    appScope.launch { UpdateVersionCheck() }
}
