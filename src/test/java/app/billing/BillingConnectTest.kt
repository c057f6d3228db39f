package app.billing

import android.os.Looper
import callback.SuccessCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.blankj.utilcode.util.Utils
import com.belralin.chatgptassist.util.MyMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingConnectTest {
    @Test
    fun playBillingCannotConnectOnThisHostAndTheUserStaysUnpaid() {
        // the client as AppInitializer builds it (AppInitializer is not in the build yet)
        val pending = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        BillingManager.billingClient = BillingClient.newBuilder(Utils.getApp()).enablePendingPurchases(pending)
            .setListener(BillingManager.purchasesUpdatedListener).build()
        var outcome = "none"
        BillingManager.connect(object : SuccessCallback {
            override fun onSuccess() { outcome = "connected" }
            override fun onFailed() { outcome = "failed" }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome == "none" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("failed", outcome)
        assertFalse(BillingManager.billingClient!!.isReady)
        assertFalse(MyMMKV.getIsVip())
    }
}
