/*
 * Checks how billing query results and recorded purchases set the stored VIP flag and the saved
 * subscription expiry. Each query goes to a new DispatchingCallback. A purchased yearly product
 * sets VIP and a saved time that has not run out, and an OK query with no purchases clears both.
 * Failed, pending and unknown purchases leave VIP false. SubscriptionManager.applyPurchase sets
 * the expiry from a purchase time, and TimeAndTypeManag.checkSaveTimeOut reads it back. The state
 * is shared and persisted through MyMMKV, so the tests that assert VIP clear it first.
 */
package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belralin.chatgptassist.googlepay.ID
import com.belralin.chatgptassist.googlepay.TimeAndTypeManag
import com.belralin.chatgptassist.util.MyMMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseRulesTest {
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /** A purchase as Play would report it; made here, in test code only. */
    private fun purchase(product: String, state: Int = 1, time: Long = System.currentTimeMillis()) =
        Purchase("""{"productId":"$product","purchaseState":$state,"purchaseTime":$time,"purchaseToken":"t"}""", "")

    @Test
    fun purchasedSubscriptionUnlocksVipAndAnEmptyQueryClearsIt() {
        MyMMKV.setIsVip(false)
        // A purchased yearly product sets VIP and an expiry that is still ahead.
        DispatchingCallback(0).onQueryPurchasesResponse(result(BillingResponseCode.OK), listOf(purchase(ID.YEAR.value)))
        assertTrue(MyMMKV.getIsVip())
        assertFalse(TimeAndTypeManag.checkSaveTimeOut())

        // An OK response with no purchases takes away the VIP just given and leaves the saved time
        // expired.
        DispatchingCallback(0).onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())
        assertFalse(MyMMKV.getIsVip())
        assertTrue(TimeAndTypeManag.checkSaveTimeOut())
    }

    @Test
    fun failedOrPendingOrUnknownPurchasesLeaveTheUserUnpaid() {
        MyMMKV.setIsVip(false)
        // A failed response and the two unusable purchases that follow must each leave VIP as
        // false.
        DispatchingCallback(1).onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_UNAVAILABLE), emptyList())
        // A JSON purchaseState of 4 is what the billing library reports as PENDING, so the product
        // is known but not yet paid.
        DispatchingCallback(1).onQueryPurchasesResponse(result(BillingResponseCode.OK), listOf(purchase(ID.MOON.value, state = 4)))
        DispatchingCallback(1).onQueryPurchasesResponse(result(BillingResponseCode.OK), listOf(purchase("other")))
        // This one assertion comes after all three calls, so it fails if any of them set VIP, but
        // it does not show which one did.
        assertFalse(MyMMKV.getIsVip())
    }

    @Test
    fun monthlySubscriptionRunsOutAfterItsBillingCycle() {
        // 31L makes the product a Long: 31 × 86,400,000 = 2,678,400,000 ms, which is more than
        // Int.MAX_VALUE.
        val longAgo = System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000
        SubscriptionManager.applyPurchase(longAgo, ID.MOON.value, true)
        // A monthly purchase made 31 days ago has already run past its cycle.
        assertTrue(TimeAndTypeManag.checkSaveTimeOut())
        // A second applyPurchase replaces the saved expiry instead of keeping the older, expired
        // one.
        SubscriptionManager.applyPurchase(System.currentTimeMillis(), ID.MOON.value, true)
        assertFalse(TimeAndTypeManag.checkSaveTimeOut())
    }
}
