package app.billing

/** Told when the billing client is ready. */
fun interface ItemListener {
    fun onReady()
}
