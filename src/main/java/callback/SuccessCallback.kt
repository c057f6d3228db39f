package callback

/** Told whether a connection (the billing client's) came up. */
interface SuccessCallback {
    fun onSuccess()
    fun onFailed()
}
