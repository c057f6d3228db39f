package app.billing

import app.security.VersatileAdapter
import com.belralin.chatgptassist.googlepay.ID
import com.belralin.chatgptassist.googlepay.TimeAndTypeManag
import com.belralin.chatgptassist.util.MyMMKV
import strings.StringDecoder
import query.QueryRequest

class SubscriptionManager{
    companion object{
        fun applyPurchase(purchaseTime: Long, billingCyce:String, isVip: Boolean) {
            MyMMKV.setIsVip(isVip)

            if (isVip){
                TimeAndTypeManag.savaTime(purchaseTime)
                if (billingCyce == ID.YEAR.value){
                    val ONE_YEAR = 365 * 24 * 60 * 60 * 1000L// 年费
                    val timeOut = purchaseTime + ONE_YEAR+ TimeAndTypeManag.getDeviationTime(purchaseTime)
                    TimeAndTypeManag.saveBillingCycle(timeOut)
                }else if (billingCyce == ID.THE_QUARTER.value){
                    val ONE_QUARTER = 91 * 24 * 60 * 60 * 1000L // 季费
                    val timeOut = purchaseTime+ONE_QUARTER +TimeAndTypeManag.getDeviationTime(purchaseTime)
                    TimeAndTypeManag.saveBillingCycle(timeOut)
                } else if (billingCyce == ID.MOON.value){
                    val ONE_MONTH = 30L * 24 * 60 * 60 * 1000// 月费
                    val timeOut = purchaseTime + ONE_MONTH + TimeAndTypeManag.getDeviationTime(purchaseTime)
                    TimeAndTypeManag.saveBillingCycle(timeOut)
                }
            }
            listener?.onVipChanged()
        }

        fun setListenerAndCheckVip(listener1: ErrorTrackerApi) {
            listener = listener1

            //检查是否过期
            val controlResult = TimeAndTypeManag.checkSaveTimeOut()
            val isVip = MyMMKV.getIsVip()
            if (isVip && controlResult){
                val billingManager = BillingManager.getInstance()
                if(BillingManager.getBillingClient()?.isReady() == true && BillingManager.getBillingClient() != null){
                    queryPurchases()
                }else{
                    billingManager.setListener(VersatileAdapter(1))
                }
            }
        }

        var listener: ErrorTrackerApi? = null
        val cacheValidityForegroundDuration by lazy(LazyThreadSafetyMode.NONE, DefaultValueSupplier(0))
        val cacheValidityBackgroundDuration by lazy(LazyThreadSafetyMode.NONE, DefaultValueSupplier(1))

        fun queryPurchases() {
            val callback = DispatchingCallback(0)
            val queryProductDetailsParams = QueryRequest(2)
                .apply {
                    productType = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                }
                .build()
            BillingManager.getBillingClient()?.queryPurchasesAsync(queryProductDetailsParams, callback)
        }


    }
}
