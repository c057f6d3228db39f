/*
 * Turns billing purchase results into the stored VIP flag and saved purchase time, and resets
 * display settings to fixed values on a task failure. Kind 0 passes each purchase to
 * SubscriptionManager, or clears VIP and asks purchaseUtils to query again when none come back.
 * Other kinds match product ids themselves and log whether the request succeeded.
 * onPurchasesUpdated feeds the same logic unless kind is 2.
 */
package app.billing

import analytics.AnalyticsLogger

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.OnFailureListener
import com.belralin.chatgptassist.googlepay.ID
import com.belralin.chatgptassist.googlepay.TimeAndTypeManag
import com.belralin.chatgptassist.util.MyMMKV
import com.belralin.chatgptassist.util.RequestStart

import strings.StringDecoder

import config.AppConfig

// Implements many callback types at once; [kind] selects which behaviour applies.
// Only the billing kinds (0, 1, 2) and remote config's failure (6) are built here.
class DispatchingCallback(@JvmField val kind: Int) :
		PurchasesUpdatedListener, PurchasesResponseListener, OnFailureListener {
	
	override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
		when (kind) {
			0 -> {
				// Response code 0 is OK. Kind 0 changes nothing for any other code.
				if (billingResult.responseCode == 0) {
					if (purchases.isNotEmpty()) {
						for (purchase in purchases) {
							val purchaseTime = purchase.purchaseTime
							when (purchase.purchaseState) {
								// Only the first product id is read. UNSPECIFIED_STATE is applied
								// with false and PURCHASED with true, and pending purchases are
								// skipped.
								Purchase.PurchaseState.UNSPECIFIED_STATE -> {
									SubscriptionManager.applyPurchase(purchaseTime, purchase.products[0].toString(), false)
								}
								
								Purchase.PurchaseState.PURCHASED -> {
									SubscriptionManager.applyPurchase(purchaseTime, purchase.products[0].toString(), true)
								}
								
								else -> {
								}
							}
						}
					} else {
						// An OK reply with an empty list means no active purchase, so VIP and the
						// saved time are cleared before queryInit runs, if purchaseUtils is set.
						MyMMKV.setIsVip(false)
						TimeAndTypeManag.clear()
						SubscriptionManager.purchaseUtils?.queryInit()
					}
				}
			}
			
			else -> {
				val success = billingResult.responseCode == 0 && purchases.isNotEmpty()
				if (!success) {
					// Only an OK reply with no purchases resets state. For example, code 0 with an
					// empty list clears VIP, sets subConfirm to 0 and logs FAIL, while code 6
					// (ERROR) with an empty list keeps stored state and is logged only by the
					// check below.
					if (billingResult.responseCode == 0){
						TimeAndTypeManag.clear()
						MyMMKV.setIsVip(false)
						TimeAndTypeManag.subConfirm = 0
						AnalyticsLogger.logRequestStart(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					}
				} else {
					AnalyticsLogger.logRequestStart(RequestStart.SUCCESS, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					purchases.forEach { purchase ->
						val productId = purchase.products[0]
						val purchaseTime = purchase.purchaseTime
						val autoRenewing = purchase.isAutoRenewing
						// The three known ids get the same handling, and any other id is ignored.
						// Purchases are handled in list order, so a later UNSPECIFIED_STATE entry
						// can turn VIP back to false after an earlier PURCHASED one.
						if (productId == ID.YEAR.value) {
							AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
							when (purchase.purchaseState) {
								Purchase.PurchaseState.PURCHASED -> {
									TimeAndTypeManag.savaTime(purchaseTime)
									MyMMKV.setIsVip(true)
								}
							
								Purchase.PurchaseState.UNSPECIFIED_STATE -> {
									MyMMKV.setIsVip(false)
								}
								
								else -> {
								}
							}
						} else if (productId == ID.THE_QUARTER.value) {
							AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
							when (purchase.purchaseState) {
								Purchase.PurchaseState.PURCHASED -> {
									TimeAndTypeManag.savaTime(purchaseTime)
									MyMMKV.setIsVip(true)
									
								}
								
								Purchase.PurchaseState.UNSPECIFIED_STATE -> {
									MyMMKV.setIsVip(false)
								}
								
								else -> {
								}
							}
						} else if (productId == ID.MOON.value) {
							AnalyticsLogger.logScreenAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
							when (purchase.purchaseState) {
								Purchase.PurchaseState.PURCHASED -> {
									TimeAndTypeManag.savaTime(purchaseTime)
									MyMMKV.setIsVip(true)
									
								}
								
								Purchase.PurchaseState.UNSPECIFIED_STATE -> {
									MyMMKV.setIsVip(false)
								}
								
								else -> {
								}
							}
						}
					}
				}
				
				// Only timeout, disconnect, unavailable and generic error codes are logged here,
				// with the debug message and code appended. Other non-OK codes, such as
				// USER_CANCELED, are not logged.
				if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
					AnalyticsLogger.logRequestStart(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + billingResult.debugMessage.toString() + "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + billingResult.responseCode + "}")
				}
			}
		}
	}
	
	override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
		when (kind) {
			// Other kinds treat a null list as empty, so an OK update without purchases takes the
			// reset path above.
			2 -> return
			else -> onQueryPurchasesResponse(billingResult, purchases.orEmpty())
		}
	}
	
	/**
	 * The exception is never inspected. Any failure overwrites every one of these AppConfig fields
	 * with the same fixed values and then logs FAIL.
	 */
	override fun onFailure(exception: Exception) {
		AppConfig.configText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		AppConfig.refreshTime = 500
		AppConfig.autoScrollDelay = 20000
		AppConfig.autoScrollInterval = 5000
		AppConfig.intervalLength = 40
		AppConfig.imageryCount = 30
		AppConfig.scrollSpeed = 14
		AppConfig.bottomTextSize = 12
		AppConfig.singleEditHeight = 600
		AppConfig.doubleEditHeight = 1000
		AnalyticsLogger.logRequestStart(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
	}
}
