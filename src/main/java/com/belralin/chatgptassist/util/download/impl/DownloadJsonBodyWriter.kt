package com.belralin.chatgptassist.util.download.impl

import analytics.JsonFileWriter
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import strings.StringDecoder
import java.io.File
import java.io.Reader

internal suspend inline fun <reified T : Any> ProducerScope<Boolean>.writeDownloadBody(response: Response<ResponseBody>, savePath: File, fileName: String) {
        withContext(Dispatchers.IO) {
            if (!response.isSuccessful) {
                send(false)
                return@withContext
            }
            val body = response.body() ?: return@withContext
            body.use {
                var reader: Reader? = null
                try {
                    reader = body.charStream()
                    val jsonData = GsonBuilder().create().fromJson(reader, T::class.java)
                    if (jsonData.toString().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                        send(false)
                    }
                                    val saved = JsonFileWriter.write(File(savePath, fileName), jsonData!!)
                    send(saved)
                } catch (e: Exception) {
                    // Failures end the flow with the exception.
                    close(e)
                } finally {
                    try {
                        reader?.close()
                    } catch (e: Exception) {
                        close(e)
                    }
                }
            }
        }
    }
