package app.download.preset

import com.belralin.chatgptassist.util.MyMMKV
import com.belralin.chatgptassist.util.download.data.DownloadResource
import com.google.gson.GsonBuilder
import config.AppConfig
import kotlinx.coroutines.CoroutineScope

private fun storedStatus(): DownloadResource? =
    runCatching { GsonBuilder().create().fromJson(MyMMKV.downloadStatusOfThePresetResource, DownloadResource::class.java) }.getOrNull()

/** The presets whose stored status is not done (2). */
class CollectPresetsBlock {
    operator fun invoke(scope: CoroutineScope): List<String> =
        storedStatus()?.data.orEmpty().filter { it.status != 2 }.map { it.name }
}

/** Marks the preset [name] done (status 2) in the stored status list. */
class DownloadResourceStateEditor(private val name: String) {
    fun edit() {
        val stored = storedStatus() ?: return
        stored.data?.filter { it.name == name }?.forEach { it.status = 2 }
        MyMMKV.downloadStatusOfThePresetResource = AppConfig.toJson(stored)
    }
}
