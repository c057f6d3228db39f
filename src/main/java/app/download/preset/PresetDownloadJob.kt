package app.download.preset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.consent.PresetResourceRepository

/**
 * Handle flow for preset resource downloading
 */
class PresetDownloadJob(private val presetSource: PresetResourceRepository) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            InitDownloadStatusJob(presetSource).invoke(this)
        }

        // rebuild the stored status list when the preset version changed
        withContext(Dispatchers.IO) {
            SyncDownloadStatusTask(presetSource).invoke()
        }

        val downloadList = withContext(Dispatchers.IO) {
            CollectPresetsBlock().invoke(this)
        }
        if (downloadList.isEmpty()) {
            return
        }

        presetSource.syncPresets(downloadList)
    }
}
