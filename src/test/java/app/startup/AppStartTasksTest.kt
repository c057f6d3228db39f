package app.startup

import analytics.RemoteConfigFetcher
import android.os.Looper
import config.AppConfig
import config.ConfigRepository
import java.io.File
import java.nio.file.Files
import server.StandInFileServer
import server.StandInServer
import storage.StoragePaths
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
    fun appStartRunsTheInitializer() {
        // MyApplication.onCreate queued AppInitializer in its main-thread scope: the settings given
        // now are in place when the main looper runs it. Its config download fetches the listed file.
        val served = Files.createTempDirectory("served").toFile()
        File(served, "bg_1.webp").writeText("robot one")
        AppConfig.baseUrl = StandInServer.url
        AppConfig.downloadBaseUrl = StandInFileServer.url
        StandInFileServer.folder = served
        val local = StoragePaths.getFilesDir().apply { mkdirs() }
        // The config's own file name is hidden: it is written over the files folder, which an empty
        // folder would not survive.
        File(local, "bg_0.webp").writeText("kept from before")
        try {
            val fetched = File(local, "bg_1.webp")
            // WarmupTask stores the preset status list of its version (no presets named)
            val presets = "{\"ver\":6,\"data\":[]}"
            val deadline = System.currentTimeMillis() + 30_000
            while (!(fetched.exists() && fetched.readText() == "robot one" && MyMMKV.downloadStatusOfThePresetResource == presets) &&
                System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals("robot one", fetched.readText())
            assertEquals(presets, MyMMKV.downloadStatusOfThePresetResource)
        } finally {
            AppConfig.downloadBaseUrl = null
            StandInFileServer.folder = null
            ConfigRepository.config = null
            served.deleteRecursively()
        }
    }

    @Test
    fun appStartHandsThePurchaseAttributesToRevenueCat() {
        // MyApplication.onCreate launched PurchasesSetup in its main-thread scope; it goes on on IO
        val purchases = Purchases.sharedInstance
        val deadline = System.currentTimeMillis() + 30_000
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
