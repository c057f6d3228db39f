package app.billing

import callbacks.ResetStateContinuation
import callbacks.ValueMapper
import callbacks.ValueProvider

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import analytics.AnalyticsLogger

import app.imagecache.CompatHelper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.catch__2
import com.android.billingclient.api.public__2
import com.android.billingclient.api.return__2
import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener
import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest
import com.blankj.utilcode.util.UtilsTransActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.TreeBasedTable
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.database.collection.ImmutableSortedMap.Builder.KeyTranslator
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.Listener
import com.google.firebase.firestore.util.Util
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.revenuecat.purchases.PurchasesOrchestrator
import com.belralin.chatgptassist.googlepay.ID
import com.belralin.chatgptassist.googlepay.TimeAndTypeManag
import com.belralin.chatgptassist.util.MyMMKV
import com.belralin.chatgptassist.util.RequestStart

import results.ResultCallback

import purchasing.PurchaseCallback

import strings.StringDecoder

import config.AppConfig

import priority.PriorityMapper

import explore.ExplorePageFragment

import transport.TransportConfig

// Implements many callback types at once; [kind] selects which behaviour applies.
class DispatchingCallback(@JvmField val kind: Int) :
		public__2, return__2, PurchaseCallback, ResetStateContinuation,
		OnFailureListener, ValueMapper, ValueProvider, VersionExtractor<Any?>,
		KeyTranslator<Any?, Any?>, Continuation<Any?, Any?>, Listener<Any?>, OnSuccessListener<Any?>,
		SuccessContinuation<Any?, Any?>, OnRationaleListener, ResultCallback {
	
	constructor(helper: CompatHelper) : this(1)
	
	override fun if__3(billingResult: catch__2, purchases: List<Purchase>?) {
		when (kind) {
			0 -> {
				if (billingResult.if__3 == 0) {
					if (purchases!!.isNotEmpty()) {
						for (purchase in purchases) {
							val purchaseTime = purchase.new__3.optLong("purchaseTime")
							when (purchase.for__3()) {
								Purchase.PurchaseState.UNSPECIFIED_STATE -> {
									SubscriptionManager.updatePurchase(purchaseTime, purchase.if__3()[0].toString(), false)
								}
								
								Purchase.PurchaseState.PURCHASED -> {
									SubscriptionManager.updatePurchase(purchaseTime, purchase.if__3()[0].toString(), true)
								}
								
								else -> {
								}
							}
						}
					} else {
						MyMMKV.setIsVip(false)
						TimeAndTypeManag.clear()
						SubscriptionManager.purchaseUtils?.queryInit()
					}
				}
			}
			
			else -> {
				val success = billingResult.if__3 == 0 && purchases!!.isNotEmpty()
				if (!success) {
					if (billingResult.if__3 == 0){
						TimeAndTypeManag.clear()
						MyMMKV.setIsVip(false)
						TimeAndTypeManag.subConfirm = 0
						AnalyticsLogger.logRequest(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					}
				} else {
					AnalyticsLogger.logRequest(RequestStart.SUCCESS, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
					purchases!!.forEach { purchase ->
						val productId = purchase.if__3()[0]
						val purchaseTime = purchase.new__3.optLong("purchaseTime")
						val autoRenewing = purchase.new__3.optBoolean("autoRenewing")
						if (productId == ID.YEAR.value) {
							AnalyticsLogger.logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
							when (purchase.for__3()) {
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
							AnalyticsLogger.logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
							when (purchase.for__3()) {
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
							AnalyticsLogger.logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
							when (purchase.for__3()) {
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
				
				if (billingResult.if__3 == BillingClient.BillingResponseCode.SERVICE_TIMEOUT || billingResult.if__3 == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED || billingResult.if__3 == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || billingResult.if__3 == BillingClient.BillingResponseCode.ERROR) {
					AnalyticsLogger.logRequest(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + billingResult.for__3.toString() + "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + billingResult.if__3 + "}")
				}
			}
		}
	}
	
	override fun onPurchasesUpdated(billingResult: catch__2, purchases: List<Purchase>?) {
		when (kind) {
			2 -> return
			else -> (null as PurchasesOrchestrator.Companion?)!!.if__3(billingResult, purchases)
		}
	}
	
	override fun gammaCorrect(vRed: Double): Double {
		when (kind) {
			// sRGB encoding: linear to gamma-corrected
			26 -> return (if (vRed < 0) -vRed else vRed).let {
				when {
					it >= 0.0031308049535603718 -> Math.copySign((Math.pow(it, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991, vRed)
					else -> Math.copySign(it / 0.07739938080495357, vRed)
				}
			}
			// sRGB decoding: gamma-corrected to linear
			27 -> return (if (vRed < 0) -vRed else vRed).let {
				Math.copySign(
					when {
						it >= 0.04045 -> Math.pow(0.9478672985781991 * it + 0.05213270142180095, 2.4)
						else -> it * 0.07739938080495357
					}, vRed
				)
			}
			else -> return vRed
		}
	}
	
	override fun apply(`input`: Class<*>?): Boolean {
		return `input`?.isInterface!!
	}
	
	override fun get(): Nothing? {
		throw IllegalStateException()
	}
	
	override fun extract(`input`: Any?): String? {
		when (kind) {
			10 -> return FirebaseCommonRegistrar.new__3(`input` as Context?)
			11 -> return FirebaseCommonRegistrar.for__3(`input` as Context?)
			12 -> return FirebaseCommonRegistrar.try__3(`input` as Context?)
			else -> return FirebaseCommonRegistrar.if__3(`input` as Context?)
		}
	}
	
	override fun apply(input: Any?): Any? {
		when (kind) {
			3 -> {
				// Transport contexts that still have stored events
				val queryEvents = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
				val db = input as SQLiteDatabase
				val contexts = ArrayList<Any?>()
				db.rawQuery(queryEvents, emptyArray<String>()).use { cursor ->
					while (cursor.moveToNext()) {
						val builder = TransportConfig.builder()
						builder.setBackendName(cursor.getString(1))
						builder.priority = PriorityMapper.fromValue(cursor.getInt(2))
						val extras = cursor.getString(3)
						if (extras == null) {
							builder.extras = null
						} else {
							builder.extras = Base64.decode(extras, Base64.DEFAULT)
						}
						contexts.add(builder.build())
					}
				}
				return contexts
			}
			4 -> return (input as Cursor?)?.count!! > 0
			else -> return TreeBasedTable.if__3(input as Map<*, *>?)
		}
	}
	
	override fun translate(key: Any?): Any? {
		return ImmutableSortedMap.Builder.if__3(key)
	}
	
	override fun then(task: Task<Any?>): Any? {
		when (kind) {
			15 -> return FirebaseAppCheckTokenProvider.new__3(task)
			16 -> return FirestoreClient.this__3(task)
			18 -> return Transaction.for__3(task)
			else -> return Util.case__2(task)
		}
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun then(result: Any?): Task<Any?> {
		when (kind) {
			21 -> return FirebaseRemoteConfig.new__3(result as ConfigContainer?) as Task<Any?>
			22 -> return FirebaseRemoteConfig.case__2(result as ConfigFetchHandler.FetchResponse?) as Task<Any?>
			else -> return FirebaseRemoteConfig.else__3(result as ConfigFetchHandler.FetchResponse?) as Task<Any?>
		}
	}
	
	override fun onSuccess(result: Any?) {
		(result as ExplorePageFragment).halfClose()
	}
	
	override fun onValue(value: Any?) {
		FirestoreClient.final__3(value as String?)
	}
	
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
		AnalyticsLogger.logRequest(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
	}
	
	override fun rationale(activity: UtilsTransActivity, shouldRequest: ShouldRequest) {
		shouldRequest.again(true)
	}
}
