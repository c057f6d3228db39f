package config

import app.coroutines.AppDispatchers
import app.coroutines.CoroutineBuilders
import app.events.Events
import strings.StringDecoder
import collectors.WorkerFlowCollector
import com.belralin.chatgptassist.util.download.impl.ConcurrentDownloadFlow
import com.belralin.chatgptassist.util.download.impl.DownloadEvent
import com.belralin.chatgptassist.util.download.impl.FileDownloadTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.i0_2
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
    private suspend fun removeStaleFiles(): Unit {
        val fileNames = ConfigRepository.getFileNames()

        if (fileNames.isNullOrEmpty()) {
            CoroutineBuilders.switchContext(AppDispatchers.io, FetchConfigTask(ConfigRepository.configFile, null))
        }

        val fileNames2 = ConfigRepository.getFileNames() as List<String>
        val list = CoroutineBuilders.switchContext(AppDispatchers.io, ListLocalFilesTask(2, null)) as List<String>

        // Names from the config that have no local file yet
        val unknownLocal = fileNames2.filter { it -> it !in list.l() }

        if (unknownLocal.isEmpty()) return
        downloadAll(unknownLocal)
    }

    suspend fun downloadModel() {
        val downloadDir = StoragePaths.findAppStorage()
        val name = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val flow = i0_2.goto__3(FileDownloadTask(downloadDir, name, null)) as Flow<*>
        flow.collect(WorkerFlowCollector(this, 18))
    }

    suspend fun downloadAll(
        urls: List<String>,
    ) {
        val targetDir = StoragePaths.findAppStorage()
        val source = StoragePaths.downloadSource
        Events.post(DownloadEvent(1))
        val flow = CoroutineBuilders.switchContext(
            AppDispatchers.io,
            ConcurrentDownloadFlow(urls, source, targetDir, null),
        ) as Flow<*>
        flow.collect(DownloadResultCollector)
    }
}
