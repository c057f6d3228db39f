/*
 * Parses a successful Retrofit response body as JSON into ConfigureData with Gson, then writes it
 * to fileName inside destDir through writeConfigure on Dispatchers.IO. It sends the boolean that
 * writeConfigure returns to the producer channel. An unsuccessful HTTP status sends false, and an
 * exception while parsing or writing closes the channel instead. A successful response with a null
 * body sends nothing.
 */
package com.belralin.chatgptassist.util.download.impl

import com.google.gson.GsonBuilder
import com.belralin.chatgptassist.util.download.backgound.ConfigureData
import configstore.writeConfigure
import java.io.File
import java.io.Reader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class ConfigDownloadJob(
    private val response: Response<ResponseBody>,
    private val flagStore: ProducerScope<Boolean>,
    private val destDir: File,
    private val fileName: String
) {
    suspend fun run() {
        val store = flagStore
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                // use closes the response body when this block ends, whether it ends normally or
                // with an exception.
                body.use {
                    var reader: Reader? = null
                    try {
                        reader = body.charStream()
                        val gson = GsonBuilder().create()
                        val d = gson.fromJson(reader, ConfigureData::class.java)
                        val file = File(destDir, fileName)
                        // The non-null assertion throws when Gson yields null, for example on an
                        // empty body, so that case also closes the channel in the catch below.
                        val configureData = d!!
                        val result = withContext(Dispatchers.IO) { writeConfigure(file, configureData) }
                        store.send(result)
                    } catch (e: Exception) {
                        // Reading or saving the config failed
                        store.close(null)
                    } finally {
                        try {
                            reader?.close()
                        } catch (e: Exception) {
                            // ignored
                        }
                    }
                }
            }
        } else {
            store.send(false)
        }
    }
}
