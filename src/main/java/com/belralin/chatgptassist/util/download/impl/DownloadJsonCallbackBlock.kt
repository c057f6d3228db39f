package com.belralin.chatgptassist.util.download.impl

import api.ApiClientHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.io.File

internal suspend fun ProducerScope<Boolean>.downloadJsonBlock(url: String, savePath: File, fileName: String) {
        val lazyValue: String by lazy(EmptyDigestSupplier.INSTANCE as () -> String)
        val resp = ApiClientHolder.apiService.fetchStream(url)
        resp.enqueue(
            DownloadResponseCallback(
                this,
                savePath,
                fileName,
                1
            )
        )
        // Suspends until the flow is closed, then cancels the call.
        awaitClose {
            resp.cancel()
        }
    }
