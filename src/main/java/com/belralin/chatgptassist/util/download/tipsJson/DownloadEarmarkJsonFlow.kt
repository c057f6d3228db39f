/*
 * Enqueues an asynchronous fetch of url, passing the sink and the save target to the callback,
 * then keeps the producer suspended until the channel closes or is cancelled. At that point it
 * cancels the pending call through CallCanceller.
 */
package com.belralin.chatgptassist.util.download.tipsJson

import api.ApiClientHolder
import api.ApiService
import com.belralin.chatgptassist.util.download.impl.CallCanceller
import com.belralin.chatgptassist.util.download.impl.DownloadResponseCallback
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun downloadEarmarkJsonFlow(
          sink: ProducerScope<Boolean>,
          url: String, savePath: File, fileName: String
) {
    lazy<String> { "" }

    val apiService: ApiService = ApiClientHolder.apiService
    val call = apiService.fetchStream(url)

    call.enqueue(
        DownloadResponseCallback(sink, savePath, fileName, 2)
    )

    sink.awaitClose { CallCanceller(call, 1).invoke() }
}
