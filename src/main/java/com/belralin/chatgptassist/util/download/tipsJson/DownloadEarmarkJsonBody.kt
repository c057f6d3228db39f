/*
 * Turns an HTTP response into a saved JSON file and reports the outcome on a Boolean channel. The
 * body is parsed with Gson into DownloadTiJsonData, checked against a decoded marker, then written
 * to savePath/fileName on the IO dispatcher, and true or false is sent depending on the write
 * result. An unsuccessful response or a rejected body sends false, and a missing body returns
 * without sending anything.
 */
package com.belralin.chatgptassist.util.download.tipsJson

import analytics.JsonFileWriter
import com.google.gson.GsonBuilder
import com.belralin.chatgptassist.util.download.data.DownloadTiJsonData
import strings.StringDecoder
import java.io.File
import java.io.Reader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun downloadEarmarkJsonBody(
    response: Response<ResponseBody>,
    sink: ProducerScope<Boolean>,
    savePath: File,
    fileName: String
) {
    if (!response.isSuccessful) {
        val like = false
        sink.send(like)
        return
    }

    val body: ResponseBody = response.body() ?: return

    // `use` closes the body after the block, including after the early return on a rejected body.
    body.use { responseBody ->
        var reader: Reader? = null
        try {
            reader = responseBody.charStream()
            val gson = GsonBuilder().create()
            val data: DownloadTiJsonData = gson.fromJson(reader, DownloadTiJsonData::class.java)

            if (data.toString().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val like = false
                sink.send(like)
                return
            }

            val fileToSave = File(savePath, fileName)
            val result = withContext(Dispatchers.IO) {
                JsonFileWriter.write(fileToSave, data)
            }
            if (result) {
                val like = true
                sink.send(like)                     // 写入成功
            } else {
                val like = false
                sink.send(like)                     // 写入失败
            }
        } catch (e: Exception) {
            // A parse or write exception closes the channel with that cause, so the collector sees
            // the error rather than false.
            sink.close(e)
        } finally {
            // 确保释放资源
            try {
                reader?.close()
            } catch (e: Exception) {
                sink.close(e)
            }
        }
    }
}
