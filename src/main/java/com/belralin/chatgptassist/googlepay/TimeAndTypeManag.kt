package com.belralin.chatgptassist.googlepay

import com.tencent.mmkv.MMKV

/** Keeps when the subscription was bought and when its billing cycle runs out. */
object TimeAndTypeManag {
    private val kv: MMKV get() = MMKV.defaultMMKV()

    /** Whether the subscription was confirmed (1) or not (0). */
    var subConfirm: Int
        get() = kv.decodeInt("subConfirm", 0)
        set(value) {
            kv.encode("subConfirm", value)
        }

    fun savaTime(purchaseTime: Long) {
        kv.encode("purchaseTime", purchaseTime)
    }

    fun saveBillingCycle(timeOut: Long) {
        kv.encode("billingCycleEnd", timeOut)
    }

    /** How far the purchase time lies ahead of this device's clock (0 when it doesn't). */
    fun getDeviationTime(purchaseTime: Long): Long =
        (purchaseTime - System.currentTimeMillis()).coerceAtLeast(0L)

    /** True once the saved billing cycle has run out, or none was saved. */
    fun checkSaveTimeOut(): Boolean = System.currentTimeMillis() >= kv.decodeLong("billingCycleEnd", 0L)

    fun clear() {
        kv.encode("purchaseTime", 0L)
        kv.encode("billingCycleEnd", 0L)
    }
}
