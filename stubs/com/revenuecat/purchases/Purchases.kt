package com.revenuecat.purchases

/**
 * Stand-in for RevenueCat's Purchases SDK. The app never configures the real SDK (it needs the
 * app's API key and RevenueCat's servers), so this one keeps the subscriber attributes on the
 * device and answers every sync as a server that cannot be reached: the user stays unpaid.
 */
class Purchases private constructor() {
    /** Subscriber attributes set by the app, by key. */
    val attributes = HashMap<String, String?>()
    var appsflyerID: String? = null
        private set
    var collectsDeviceIdentifiers = false
        private set

    /** Told of subscriber changes; none arrive while RevenueCat's servers can't be reached. */
    var updatedCustomerInfoListener: com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener? = null

    fun collectDeviceIdentifiers() {
        collectsDeviceIdentifiers = true
    }

    fun setAppsflyerID(appsflyerID: String?) {
        this.appsflyerID = appsflyerID
    }

    fun setAttributes(attributes: Map<String, String?>) {
        this.attributes.putAll(attributes)
    }

    companion object {
        @JvmStatic
        val sharedInstance = Purchases()
    }
}

/** RevenueCat's error, thrown by the suspending calls. */
class PurchasesException(message: String) : Exception(message)

/** Syncs the store's purchases with RevenueCat: its servers can't be reached from this host. */
suspend fun Purchases.awaitSyncPurchases(): Nothing =
    throw PurchasesException("RevenueCat's servers are not reachable from this host")

/** A subscriber's purchases as RevenueCat knows them. */
class CustomerInfo

/** An error RevenueCat reports. */
class PurchasesError(val message: String)
