package swipe

import app.billing.ItemListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/** Tells [listener] once the billing client has connected. */
class SwipeListener(private val listener: ItemListener, val kind: Int) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) listener.onReady()
    }

    override fun onBillingServiceDisconnected() {}
}
