package com.belralin.chatgptassist.util.download.impl

import CoroutineLaunchers.CoroutineBuilders
import events.ChatCallback
import events.ChatEventSink
import com.belralin.chatgptassist.util.download.tipsJson.DownloadEarmarkLanguageJsonFile
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadResponseCallback(
    private val sink: ChatEventSink,
    private val targetDir: File,
    private val fileName: String,
    private val mode: Int
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when(mode) {
            0 -> (sink as ChatCallback).onResult(null)
            1 -> (sink as ChatCallback).onResult(null)
            else -> (sink as ChatCallback).onResult(null)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when(mode) {
            0 -> CoroutineBuilders.launch(sink, null, null, DownloadStarter(response, sink, targetDir, fileName, null), 3)
            1 -> CoroutineBuilders.launch(sink, null, null, DownloadJsonImplOnResponse(response, sink, targetDir, fileName, null), 3)
            else -> CoroutineBuilders.launch(sink, null, null, DownloadEarmarkLanguageJsonFile(response, sink, targetDir, fileName, null), 3)
        }
    }
}
