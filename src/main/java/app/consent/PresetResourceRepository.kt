package app.consent

import app.download.preset.PresetDownloadJob
import app.download.preset.ResourceWriteTask
import com.belralin.chatgptassist.util.download.impl.ConcurrentDownloadFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import storage.StoragePaths

/**
 * The preset resources of version [presetVersion]: their names ([downloaderState]; the tree lists
 * none, so it starts empty), downloaded into StoragePaths.dataDir from the download host, each
 * marked done (status 2) in the stored status list once it is written.
 */
class PresetResourceRepository(val presetVersion: Int) {
    val downloaderState = MutableStateFlow<List<String>>(emptyList())

    /** Brings the stored statuses up to this version and downloads the presets not done yet. */
    suspend fun warmUp() = PresetDownloadJob(this).invoke()

    /** Downloads [names]; each one written is marked done. */
    suspend fun syncPresets(names: List<String>) = coroutineScope {
        ConcurrentDownloadFlow(names, StoragePaths.getDownloadSource(), StoragePaths.dataDir.value).collectAll()
            .collect { name -> if (name in names) ResourceWriteTask(name as String).invoke(this) }
    }
}
