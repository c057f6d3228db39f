package com.belralin.chatgptassist.util.download.impl

import api.ApiClientHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import storage.StoragePaths
import storage.StringConstants
import strings.StringDecoder
import java.io.File

internal suspend fun ProducerScope<Boolean>.downloadRequest(savePath: File, fileName: String) {
        lazy(EmptyDigestSupplier.INSTANCE)
        val url = "${StoragePaths.downloadHost(StoragePaths.externalFilesDir)}/${StringConstants.label}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        val resp = ApiClientHolder.apiService
            .fetchStream(url)
        resp.enqueue(
            DownloadResponseCallback(
                this,
                savePath,
                fileName,
                0
            )
        )
        // Suspends until the flow is closed, then cancels the call.
        awaitClose {
            resp.cancel()
        }
    }
