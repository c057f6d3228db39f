/*
 * Maps each RevenueCat paywall outcome back onto RevenueCatActivity. A cancellation just closes
 * the activity, and an error shows a toast before closing. Both a purchase and a restore go
 * through subSuccess, which marks the user as VIP and finishes the activity itself.
 */
package com.belralin.chatgptassist.ui.pay

import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import strings.StringDecoder
import java.util.Objects

class PaywallResultCallback(
    private val activity: RevenueCatActivity
) : PaywallResultHandler {

    override fun onActivityResult(result: PaywallResult) {
        when (result) {
            is PaywallResult.Cancelled -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                activity.viewModel
                activity.finish()
            }

            is PaywallResult.Error -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                Objects.toString(result.error)
                activity.subError()
                activity.finish()
            }

            is PaywallResult.Purchased -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // There is no finish call here because subSuccess already calls finish after
                // opening the result screen.
                activity.subSuccess()
            }

            is PaywallResult.Restored -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                activity.subSuccess()
            }
        }
    }
}
