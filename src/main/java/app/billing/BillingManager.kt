package app.billing

import com.android.billingclient.api.new__2

import com.blankj.utilcode.util.Utils

import app.coroutine2.Coroutines

import swipe.SwipeListener

import strings.StringDecoder

object BillingManager {
	init {
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
	}
	
	@JvmField
	val callback =  DispatchingCallback(2)
	@JvmField
	var listener: ItemListener? = null
	
	@Synchronized
	fun setListener(listener: ItemListener) {
		this.listener = listener
		if (billingClient == null) {
			throw (Coroutines.appContextHolder ?: Utils.getApp())?.let {
				IllegalArgumentException(
					"Please provide a valid listener for purchases updates."
				)
			} ?: IllegalArgumentException("Please provide a valid Context.")
		}
		if (billingClient?.new__3() == true) {
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			this.listener?.onReady()
			this.listener = null
		} else {
			billingClient?.goto__3(SwipeListener(listener, 1))
		}
	}
	
	@JvmField
	var billingClient: new__2? = null
	
	@JvmField
	var state = 0
}
