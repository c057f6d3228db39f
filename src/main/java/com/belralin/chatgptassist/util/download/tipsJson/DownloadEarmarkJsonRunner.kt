/*
 * Runs downloadEarmarkJsonBody on the IO dispatcher, so stream reading, Gson parsing and the file
 * write stay off the caller's thread. The call returns only after the body handler finishes.
 */
package com.belralin.chatgptassist.util.download.tipsJson

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun downloadEarmarkJsonRunner(
    response: Response<ResponseBody>,
    sink: ProducerScope<Boolean>,
    savePath: File,
    fileName: String
) {
    // 在 IO 线程完成保存
    withContext(Dispatchers.IO) {
        downloadEarmarkJsonBody(response, sink, savePath, fileName)
    }
}
