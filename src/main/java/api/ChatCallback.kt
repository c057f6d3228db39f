/*
 * Retrofit callback for a streamed chat answer. It moves the work onto the sink's coroutine scope
 * on the IO dispatcher. A 2xx response with a body goes to ChatStreamReader and any other response
 * goes to ChatMessageErrorBodyParser. Transport failures are reported to the sink directly.
 */
package api

import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionChunk
import com.google.gson.Gson
import events.ChatEventSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reads a streamed answer into [callback]: the chunks of a 2xx body, else the error body. */
class ChatCallback(private val callback: ChatEventSink<ChatCompletionChunk>, private val gson: Gson) :
    Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A successful response whose body is null falls through to the error parser.
        val body = response.body()
        callback.sink.launch(Dispatchers.IO) {
            if (response.isSuccessful && body != null) {
                ChatStreamReader(body, gson, callback.sink)
            } else {
                ChatMessageErrorBodyParser(callback.sink, gson, response)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) = callback.report(t)
}
