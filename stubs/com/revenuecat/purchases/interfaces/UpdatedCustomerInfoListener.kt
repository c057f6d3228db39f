// Stand-in for RevenueCat's listener of subscriber changes (see ../Purchases.kt): with RevenueCat
// unreachable here, no change is ever received.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo

fun interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}
