/*
 * Rebuilds the status list stored in MyMMKV when its version differs from the repository's
 * presetVersion. The stored JSON is parsed with Gson, a new list is built in downloaderState order
 * keeping each known status, and the result is written back as JSON.
 */
package app.download.preset

import app.consent.PresetResourceRepository
import com.google.gson.GsonBuilder
import com.belralin.chatgptassist.util.MyMMKV
import com.belralin.chatgptassist.util.download.data.DownloadResource
import com.belralin.chatgptassist.util.download.data.DownloadStatus
import config.AppConfig
import strings.StringDecoder

/**
 * Sync download status of all preset resource
 */
class SyncDownloadStatusTask(private val presetSource: PresetResourceRepository) {
    suspend operator fun invoke() {
        val default = MyMMKV.downloadStatusOfThePresetResource

        // Unparseable JSON, or Gson returning null, ends the task without writing.
        val downloadResource = runCatching {
            GsonBuilder().create().fromJson(default, DownloadResource::class.java)
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }.getOrNull() ?: return

        if (downloadResource.version != presetSource.presetVersion) {
            val liveData = downloadResource.data ?: return

            val internal = liveData.map { it.name }.toSet()

            // Stored [a:2, b:1] and current [a, c] give [a:2, c:0]; b is dropped.
            val newList = presetSource.downloaderState.value.map { name ->
                val status = if (name in internal) {
                    // With duplicate names the first stored entry wins.
                    val found = liveData.find { it.name == name }
                    found?.status
                        ?: 0
                } else 0
                DownloadStatus(name, status)
            }

            val new = DownloadResource(
                version = presetSource.presetVersion,
                data = newList
            )
            MyMMKV.downloadStatusOfThePresetResource = AppConfig.toJson(new)
        }
    }
}
