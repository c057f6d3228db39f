package app.billing2

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitSyncPurchases
import strings.StringDecoder

class CustomerInfoFetcher {
  @JvmField
  val tag: String = CustomerInfoFetcher::class.java.getSimpleName()

  suspend fun fetchCustomerInfo() {
    try {
      Purchases.
        sharedInstance
          .awaitSyncPurchases()
    }
     catch (t: Throwable) {
      // The decoded message and the error text are built but not used.
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      t.toString()
    }
  }

}
