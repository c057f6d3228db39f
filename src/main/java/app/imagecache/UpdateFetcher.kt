/*
 * Resolves a version-check URL against the base URL and stores the fetched record in UpdateInfo.
 * It then emits true on success or false on any failure to UpdateInfo.updateFlow.
 */
package app.imagecache

import com.belralin.chatgptassist.retrofit.dataClass.UpDataVersion
import api.ApiClientHolder
import storage.StringConstants
import storage.StoragePaths
import strings.StringDecoder
import java.net.URL

/** 拉取最新版本 -> 更新 UpdateInfo -> emit 结果事件 */

suspend fun fetchUpdate(): Result<Unit> =
    runCatching {
        val base = URL(StoragePaths.getBaseUrl())
        // URI resolution replaces the base's last path segment unless the base path ends with a
        // slash.
        val url = base.toURI().resolve(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StringConstants.label + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).toString()
        val result: UpDataVersion = ApiClientHolder.apiService.checkVersion(url)
        UpdateInfo.versionInfo = result
        UpdateInfo.updateFlow.emit(true)
    }.onFailure {
        // Catches failures from URL parsing, resolution, the call or the first emit. The exception
        // still reaches the caller inside the Result.
        UpdateInfo.updateFlow.emit(false)
    }
