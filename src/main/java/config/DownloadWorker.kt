package config

import analytics.AnalyticsLogger
import bus.EventBus
import strings.StringDecoder
import com.belralin.chatgptassist.util.RequestStart
import com.belralin.chatgptassist.util.download.impl.ConcurrentDownloadFlow
import com.belralin.chatgptassist.util.download.impl.DownloadEvent
import com.belralin.chatgptassist.util.download.impl.downloadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import storage.StoragePaths

/**
 * Downloads the files named in the config that are not yet on disk.
 *
 * Flow:
 *   1. Read the file names from [ConfigRepository], loading the config first if there are none.
 *   2. List the files already on disk.
 *   3. Keep the names from the config that are not on disk.
 *   4. Download those files.
 */
class DownloadWorker {
    internal suspend fun removeStaleFiles(): Unit {
        val fileNames = ConfigRepository.getFileNames()

        if (fileNames.isNullOrEmpty()) {
            withContext(Dispatchers.IO) { fetch().firstOrNull() }
        }

        val fileNames2 = ConfigRepository.getFileNames() as List<String>
        val list = withContext(Dispatchers.IO, ListDownloadedNamesLambda) as List<String>

        // Names from the config that have no local file yet
        val unknownLocal = fileNames2.filter { it -> it !in list }

        if (unknownLocal.isEmpty()) return
        downloadAll(unknownLocal)
    }

    /** Downloads the config into its file; the flow gives whether it was saved. */
    fun fetch(): Flow<Boolean> = ConfigRepository.directory.let { configFile ->
        channelFlow { downloadRequest(configFile.parentFile!!, configFile.name) }
    }

    /** Checks the downloaded files against the config ([CheckFileLambda]). */
    suspend fun check() = CheckFileLambda(this)

    suspend fun downloadModel() {
        val downloadDir = StoragePaths.findAppStorage()
        val name = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val flow = channelFlow { downloadRequest(downloadDir, name) }
        if (flow.firstOrNull() == true) removeStaleFiles()
        else AnalyticsLogger.logRequestStart(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    suspend fun downloadAll(
        urls: List<String>,
    ) {
        val targetDir = StoragePaths.findAppStorage()
        val source = StoragePaths.getDownloadSource()
        EventBus.get(DownloadEvent::class.java).post(DownloadEvent(1))
        val flow = withContext(Dispatchers.IO) {
            ConcurrentDownloadFlow(urls, source, targetDir).collectAll()
        }
        flow.collect { ConfigRefreshCollector.emit(it as String?) }
    }
}
