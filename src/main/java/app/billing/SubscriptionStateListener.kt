package app.billing

/** Told when the VIP state changes, and when the purchases are to be queried again. */
interface SubscriptionStateListener {
    fun onVipChanged()
    fun queryInit() {}
}
