package config

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInFileServer
import server.StandInServer
import storage.StoragePaths

@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own temp folder, which
     * forget() deletes afterwards.
     */
    private val served = Files.createTempDirectory("served").toFile()
    private lateinit var local: File

    @Before
    fun pointAtStandInServers() {
        AppConfig.baseUrl = StandInServer.url
        AppConfig.downloadBaseUrl = StandInFileServer.url
        StandInFileServer.folder = served
        local = StoragePaths.getFilesDir().apply { mkdirs() }
    }

    @After
    fun forget() {
        AppConfig.downloadBaseUrl = null
        StandInFileServer.folder = null
        // ConfigRepository.config keeps what check() loaded. Clearing it stops the next test from
        // starting with that config.
        ConfigRepository.config = null
        served.deleteRecursively()
    }

    @Test
    fun theConfigsFilesAreWrittenAndOnesAlreadyThereAreFetchedAgain() {
        File(served, "bg_1.webp").writeText("robot one")
        File(served, "bg_2.webp").writeText("robot two")
        // This is a stale local copy. The assertion below shows that check() overwrites it rather
        // than keeping it.
        File(local, "bg_2.webp").writeText("kept from before")

        runBlocking { DownloadWorker().check() }

        assertEquals(listOf("bg_1.webp", "bg_2.webp"), ConfigRepository.getFileNames())
        assertEquals("robot one", File(local, "bg_1.webp").readText())
        // The names on disk are told from the config's by a hidden marker, which every name
        // contains: no local file counts as there, so each listed file is fetched again.
        assertEquals("robot two", File(local, "bg_2.webp").readText())
    }

    @Test
    fun aFailedDownloadLeavesTheOldFile() {
        File(served, "bg_1.webp").writeText("robot one")
        // bg_3.webp is not in the served folder, so its download fails, and the local copy must
        // still be there afterwards.
        File(local, "bg_3.webp").writeText("old picture")

        runBlocking { DownloadWorker().downloadAll(listOf("bg_1.webp", "bg_3.webp")) }

        assertEquals("robot one", File(local, "bg_1.webp").readText())
        assertEquals("old picture", File(local, "bg_3.webp").readText())
    }
}
