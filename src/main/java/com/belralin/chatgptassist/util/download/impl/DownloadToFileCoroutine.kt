/*
 * Downloads baseUrl/label/fileName synchronously into targetDir and reports through the collector:
 * fileName on success, a StringDecoder.decode result on any failure.
 */
package com.belralin.chatgptassist.util.download.impl

import api.ApiClientHolder
import strings.StringDecoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import storage.StringConstants

suspend fun downloadToFileCoroutine(
    collector: FlowCollector<Any>,
    baseUrl: String,
    fileName: String,
    targetDir: File
) {
    val url = "$baseUrl/${StringConstants.label}/$fileName"
    val call = ApiClientHolder.client.value.fetchBody(url)
    try {
        // execute blocks the calling thread; network IOExceptions land in the outer catch.
        val response = call.execute()
        if (!response.isSuccessful) {
            collector.emit(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        val file = File(targetDir, fileName)
        // Missing parent directories are created first so createNewFile can succeed.
        file.parentFile?.takeIf { !it.exists() }?.mkdirs()
        // An existing file is replaced, so the copy starts from an empty file.
        if (!file.exists()) file.createNewFile() else {
            file.delete()
            file.createNewFile()
        }

        try {
            // A null body leaves the file empty, yet fileName is still emitted.
            FileOutputStream(file).use { fos ->
                response.body()?.byteStream()?.let { input ->
                    input.copyTo(fos)
                }
            }
            collector.emit(fileName)
        } catch (e: IOException) {
            collector.emit(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    } catch (e: IOException) {
        collector.emit(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
