/*
 * Suspends the caller until a ConfigDownloadJob for the response has run on Dispatchers.IO and has
 * either sent a result to the state channel or closed it.
 */
package com.belralin.chatgptassist.util.download.impl

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import retrofit2.Response
import okhttp3.ResponseBody

class DownloadStarter(
    private val response: Response<ResponseBody>,
    private val stateStore: ProducerScope<Boolean>,
    private val destDir: File,
    private val fileName: String
) {
    suspend fun start() {
        withContext(Dispatchers.IO) { ConfigDownloadJob(response, stateStore, destDir, fileName).run() }
    }
}
