package app.startup

import analytics.RemoteConfigFetcher
import android.os.Looper
import config.AppConfig
import com.belralin.chatgptassist.util.MyMMKV
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTasksTest {
    @Test
    fun appStartHandsThePurchaseAttributesToRevenueCat() {
        // MyApplication.onCreate launched PurchasesSetup in its main-thread scope; it goes on on IO
        val purchases = Purchases.sharedInstance
        val deadline = System.currentTimeMillis() + 10_000
        while (purchases.attributes.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(purchases.collectsDeviceIdentifiers)
        assertTrue(!purchases.appsflyerID.isNullOrEmpty())
        // the hidden attribute keys all decode to "": the last one set, the daily image count, stands
        assertEquals(MyMMKV.oneDayCreateImageNumberForTimes.toString(), purchases.attributes[""])
    }

    @Test
    fun unreachableRemoteConfigLeavesTheDefaults() {
        AppConfig.refreshTime = 0
        AppConfig.doubleEditHeight = 0
        val task = RemoteConfigFetcher.fetch()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!task.isSuccessful)
        assertEquals(500L, AppConfig.refreshTime)
        assertEquals(1000L, AppConfig.doubleEditHeight)
    }

    @Test
    fun upgradeTagIsSetOnceEvenWhenRevenueCatCannotBeReached() {
        MyMMKV.firstJoin = false
        assertTrue(MyMMKV.isUpgradeUser())
        runBlocking { UpgradeUserTagInit() }
        assertFalse(MyMMKV.isUpgradeUser())
        assertFalse(MyMMKV.getIsVip())
    }
}
