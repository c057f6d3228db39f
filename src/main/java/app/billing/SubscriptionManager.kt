/*
 * Keeps the local VIP state in step with Google Play purchases. applyPurchase stores the VIP flag
 * and, for VIP, the purchase time and an expiry time based on the billing cycle, then notifies the
 * registered listener. setListenerAndCheckVip registers that listener and, when the stored flag
 * and the timeout check both hold, asks Play for current purchases. It does this now if the
 * billing client is ready, or else once BillingManager reports readiness. Query results go to
 * DispatchingCallback(0).
 */
package app.billing

import com.android.billingclient.api.QueryPurchasesParams
import com.belralin.chatgptassist.googlepay.ID
import com.belralin.chatgptassist.googlepay.TimeAndTypeManag
import com.belralin.chatgptassist.util.MyMMKV
import strings.StringDecoder

class SubscriptionManager{
    companion object{
        fun applyPurchase(purchaseTime: Long, billingCyce:String, isVip: Boolean) {
            MyMMKV.setIsVip(isVip)

            if (isVip){
                TimeAndTypeManag.savaTime(purchaseTime)
                // Expiry is purchaseTime plus the period plus getDeviationTime(purchaseTime); a
                // year is 31536000000 ms. A billing cycle matching none of the three IDs saves a
                // purchase time but no expiry.
                if (billingCyce == ID.YEAR.value){
                    val ONE_YEAR = 365 * 24 * 60 * 60 * 1000L// 年费
                    val timeOut = purchaseTime + ONE_YEAR+ TimeAndTypeManag.getDeviationTime(purchaseTime)
                    TimeAndTypeManag.saveBillingCycle(timeOut)
                }else if (billingCyce == ID.THE_QUARTER.value){
                    val ONE_QUARTER = 91 * 24 * 60 * 60 * 1000L // 季费
                    val timeOut = purchaseTime+ONE_QUARTER +TimeAndTypeManag.getDeviationTime(purchaseTime)
                    TimeAndTypeManag.saveBillingCycle(timeOut)
                } else if (billingCyce == ID.MOON.value){
                    // The 30L literal makes the product Long from the start: 2592000000 ms; the
                    // quarter above is 91 days, 7862400000 ms.
                    val ONE_MONTH = 30L * 24 * 60 * 60 * 1000// 月费
                    val timeOut = purchaseTime + ONE_MONTH + TimeAndTypeManag.getDeviationTime(purchaseTime)
                    TimeAndTypeManag.saveBillingCycle(timeOut)
                }
            }
            // Runs on every call, including when isVip is false, and does nothing when no listener
            // is registered.
            listener?.onVipChanged()
        }

        fun setListenerAndCheckVip(listener1: SubscriptionStateListener) {
            listener = listener1

            //检查是否过期
            val controlResult = TimeAndTypeManag.checkSaveTimeOut()
            val isVip = MyMMKV.getIsVip()
            // Play is queried only when the stored flag says VIP and checkSaveTimeOut() returns
            // true.
            if (isVip && controlResult){
                val billingManager = BillingManager
                // A client that is not ready defers the query to BillingManager's listener instead
                // of calling queryPurchasesAsync too early.
                if(BillingManager.billingClient?.isReady == true && BillingManager.billingClient != null){
                    queryPurchases()
                }else{
                    billingManager.setListener { queryPurchases() }
                }
            }
        }

        var listener: SubscriptionStateListener? = null
        var purchaseUtils: SubscriptionStateListener? = null
        /**
         * LazyThreadSafetyMode.NONE skips locking; the value is the constant 300000 ms, matching
         * DefaultValueSupplier(0).
         */
        val cacheValidityForegroundDuration by lazy(LazyThreadSafetyMode.NONE) { 5 * 1000 * 60L } // DefaultValueSupplier(0)
        val cacheValidityBackgroundDuration by lazy(LazyThreadSafetyMode.NONE) { 10 * 1000 * 60L } // DefaultValueSupplier(1)

        fun queryPurchases() {
            val callback = DispatchingCallback(0)
            val queryProductDetailsParams = QueryPurchasesParams.newBuilder()
                .setProductType(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                .build()
            // If billingClient is null, the safe call skips the query and the callback never runs.
            BillingManager.billingClient?.queryPurchasesAsync(queryProductDetailsParams, callback)
        }


    }
}
