package app.download.preset

import kotlinx.coroutines.CoroutineScope
import app.consent.PresetResourceRepository
import com.belralin.chatgptassist.util.MyMMKV
import com.belralin.chatgptassist.util.download.data.DownloadResource
import com.belralin.chatgptassist.util.download.data.DownloadStatus
import config.AppConfig

/**
 * Creates the stored download status of all preset resources, each with status 0, when none is stored yet
 */
class InitDownloadStatusJob(private val repository: PresetResourceRepository) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (MyMMKV.downloadStatusOfThePresetResource.length == 0 || MyMMKV.downloadStatusOfThePresetResource == "") {
            //MMKV record not init
            val defaultList =
                repository.downloaderState.value.map { DownloadStatus(it, 0) }
            val defaultValue = DownloadResource(repository.presetVersion, defaultList)

            runCatching {
                MyMMKV.downloadStatusOfThePresetResource = AppConfig.toJson(defaultValue)
            }
        }
    }
}
