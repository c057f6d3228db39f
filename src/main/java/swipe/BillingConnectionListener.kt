/*
 * Forwards a finished billing setup to [listener], but only when the response code is OK. Every
 * other code, and a disconnect, passes nothing on.
 */
package swipe

import app.billing.BillingReadyListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/** Tells [listener] once the billing client has connected. */
class BillingConnectionListener(private val listener: BillingReadyListener, val kind: Int) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) listener.onReady()
    }

    /**
     * A disconnect is ignored here. No reconnect is started and the listener is not told.
     */
    override fun onBillingServiceDisconnected() {}
}
