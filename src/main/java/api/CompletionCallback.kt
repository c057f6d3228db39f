/*
 * Retrofit callback for a whole chat answer, run on the sink's scope and the IO dispatcher. A 2xx
 * body is parsed with Gson into a ChatCompletion and its first choice's text is sent. Other
 * responses go to ErrorResponseHandler along with the original request, and transport failures are
 * reported directly.
 */
package api

import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletion
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import com.google.gson.Gson
import events.ChatEventSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reads a whole (not streamed) answer into [callback]: the text of its first choice, else the error body. */
class CompletionCallback(
    private val callback: ChatEventSink<String>,
    private val gson: Gson,
    private val request: ChatCompletionRequest
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        callback.sink.launch(Dispatchers.IO) {
            if (response.isSuccessful) {
                val completion = response.body()!!.use { gson.fromJson(it.charStream(), ChatCompletion::class.java) }
                // An empty choice list, a null message or null content sends nothing, but the next
                // line still reports the answer as finished with no error.
                completion.choices.firstOrNull()?.message?.content?.let { callback.sink.send(it) }
                callback.report(null)
            } else {
                ErrorResponseHandler(callback, gson, request, response)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) = callback.report(t)
}
