/*
 * Runs app startup: it waits for the remote config fetch on the IO dispatcher, then builds the
 * Play Billing client with one-time pending purchases enabled and BillingManager's shared
 * purchases listener. It stores the client on BillingManager before connecting it. Four more
 * startup tasks are then launched in appScope without being awaited, so the function returns once
 * they have started.
 */
package app.startup

import android.app.Application
import app.billing.BillingManager
import app.misc.BillingStartCallbacks
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import app.coroutine2.AppContextHolder
import analytics.RemoteConfigFetcher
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
    val callbacks = BillingStartCallbacks(application)
    // Falls back to Utils.getApp() when AppContextHolder has no application yet.
    val context: Application = AppContextHolder.application ?: Utils.getApp()
    val pendingPurchases = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
    val listener = BillingManager.purchasesUpdatedListener
    if (context == null) {
        throw IllegalArgumentException("Please provide a valid Context.")
    }
    if (listener == null) {
        throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
    }
    // billing client built from the pending-purchases setting, the context and the purchases listener
    val builder = BillingClient.newBuilder(context).enablePendingPurchases(pendingPurchases)
    BillingManager.billingClient = if (listener != null) builder.setListener(listener).build()
    else builder.build()
    BillingManager.connect(callbacks)
    // Each task runs in its own coroutine, so there is no ordering among them.
    appScope.launch { UpgradeUserTagInit() }
    appScope.launch { WarmupTask() }
    appScope.launch { SdkInitTask() }
    appScope.launch { UpdateVersionCheck() }
}
