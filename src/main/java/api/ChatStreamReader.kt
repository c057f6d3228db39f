/*
 * Turns a failed response into a terminal channel error. The error body is parsed with Gson into
 * OpenAIError, its detail text is matched against known markers, and eventSink is closed with the
 * fitting exception. A channel keeps only the cause of its first close, so the earliest matching
 * check wins. A null error body leaves the channel open.
 */
package api

import com.google.gson.Gson
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionChunk
import com.belralin.chatgptassist.retrofit.dataClass.OpenAIError
import com.belralin.chatgptassist.retrofit.help.ChatMessageErrorException
import com.belralin.chatgptassist.retrofit.help.CreateImageContentPolicy
import com.belralin.chatgptassist.retrofit.help.CreateImageUnKnowError
import com.belralin.chatgptassist.retrofit.help.TokenOverFlow

import strings.StringDecoder

import kotlinx.coroutines.channels.ProducerScope

import okhttp3.ResponseBody

import retrofit2.Response

suspend fun ChatMessageErrorBodyParser(
    eventSink: ProducerScope<ChatCompletionChunk>,
    gson: Gson,
    response: Response<ResponseBody>
) {
    response.errorBody()?.use { responseBody ->
        val reader = responseBody.charStream()
        try {
            // Malformed JSON throws here and reaches the catch below, which closes the channel
            // with that exception.
            val openAIError = gson.fromJson(reader, OpenAIError::class.java)
            openAIError.detail?.let {message->
                if (message.toString().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val error = ChatMessageErrorException(detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    eventSink.close(error)
                }
            }

            openAIError.detail?.let {message->
                if (message.toString().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val error = ChatMessageErrorException(detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    eventSink.close(error)
                }
            }

            openAIError.detail?.let {message->
                if (message.toString().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val error = TokenOverFlow(detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    eventSink.close(error)
                }
            }
            // This branch always closes the channel, so detail text with no recognised marker
            // still ends it with CreateImageUnKnowError.
            if(openAIError.detail?.toString()?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true){
                val contentPolicy = CreateImageContentPolicy(openAIError.detail?.message.toString())
                eventSink.close(contentPolicy)
            }else{
                val error = CreateImageUnKnowError(openAIError.detail?.message.toString())
                eventSink.close(error)
            }

        } catch (e: Exception) {
           eventSink.close(e)
        } finally {
            // The reader is closed here as well as by the use block around the body.
            reader.close()
        }
    }
}
