/*
 * Holds the shared billing client and connects it, telling either a ready listener or a
 * success/failure callback when setup ends. setListener must run only after billingClient is
 * assigned, and updates sent to purchasesUpdatedListener are dropped.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import com.blankj.utilcode.util.Utils

import app.coroutine2.AppContextHolder
import callback.SuccessCallback

import swipe.BillingConnectionListener

import strings.StringDecoder

object BillingManager {
	init {
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
	}
	
	@JvmField
	val purchasesUpdatedListener =  DispatchingCallback(2)
	@JvmField
	var listener: BillingReadyListener? = null
	
	@Synchronized
	fun setListener(listener: BillingReadyListener) {
		this.listener = listener
		// With no client this always throws, and the message depends only on whether an
		// application context is found.
		if (billingClient == null) {
			throw (AppContextHolder.application ?: Utils.getApp())?.let {
				IllegalArgumentException(
					"Please provide a valid listener for purchases updates."
				)
			} ?: IllegalArgumentException("Please provide a valid Context.")
		}
		if (billingClient?.isReady == true) {
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			this.listener?.onReady()
			// Cleared after being told, so the listener is not kept once the client is ready.
			this.listener = null
		} else {
			// The client is not ready yet, so the connection is started with the listener passed
			// on with kind 1.
			billingClient?.startConnection(BillingConnectionListener(listener, 1))
		}
	}
	
	@JvmField
	var billingClient: BillingClient? = null
	
	@JvmField
	var state = 0

	/** Connects the billing client; [callbacks] hears whether it came up. */
	fun connect(callbacks: SuccessCallback) {
		billingClient?.startConnection(object : BillingClientStateListener {
			override fun onBillingSetupFinished(billingResult: BillingResult) {
				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) callbacks.onSuccess()
				else callbacks.onFailed()
			}

			// A later disconnect also reports onFailed, so callbacks can get onFailed after an
			// earlier onSuccess.
			override fun onBillingServiceDisconnected() {
				callbacks.onFailed()
			}
		})
	}
}
