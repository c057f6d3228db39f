package com.belralin.chatgptassist.util.download.tipsJson

import api.ApiClient
import api.ApiService
import com.belralin.chatgptassist.util.download.impl.CallCanceller
import com.belralin.chatgptassist.util.download.impl.DownloadResponseCallback
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import w5.LazyFactory

internal suspend fun downloadEarmarkJsonFlow(
          sink: ProducerScope<Boolean>,
          url: String, savePath: File, fileName: String
) {
    LazyFactory.register<String>{""}

    val apiService: ApiService = ApiClient.service
    val call = apiService.fetchStream(url)

    call.enqueue(
        DownloadResponseCallback(sink, savePath, fileName, 2)
    )

    sink.awaitClose(CallCanceller(call, 1))
}
