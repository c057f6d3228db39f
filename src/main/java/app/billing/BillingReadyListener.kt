package app.billing

/** Told when the billing client is ready. */
fun interface BillingReadyListener {
    fun onReady()
}
