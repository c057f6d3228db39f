/*
 * Routes a Retrofit response to one of three download handlers picked by mode, each launched as a
 * coroutine in the producer scope so it can send results on the channel. A failed call closes the
 * channel normally instead.
 */
package com.belralin.chatgptassist.util.download.impl

import com.belralin.chatgptassist.util.download.data.DownloadTiJsonData
import com.belralin.chatgptassist.util.download.tipsJson.downloadEarmarkJsonRunner
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadResponseCallback(
    private val sink: ProducerScope<Boolean>,
    private val targetDir: File,
    private val fileName: String,
    private val mode: Int
) : Callback<ResponseBody> {

    /**
     * Every branch closes the channel with a null cause, so collectors see the stream end normally
     * and t is not passed on.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        when(mode) {
            0 -> sink.close(null)
            1 -> sink.close(null)
            else -> sink.close(null)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Only 0 and 1 are matched exactly; any other mode, including negatives, takes the last
        // branch.
        when(mode) {
            0 -> sink.launch { DownloadStarter(response, sink, targetDir, fileName).start() }
            1 -> sink.launch { sink.writeDownloadBody<DownloadTiJsonData>(response, targetDir, fileName) }
            else -> sink.launch { downloadEarmarkJsonRunner(response, sink, targetDir, fileName) }
        }
    }
}
