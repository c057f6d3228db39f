/*
 * Turns a failed chat response's error body into reports on the event sink. The body is parsed as
 * an OpenAIError with Gson, and its detail text is matched against fixed phrases. Its code then
 * decides between resending the first request message and reporting the detail message.
 */
package api

import com.google.gson.Gson
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import com.belralin.chatgptassist.retrofit.dataClass.OpenAIError
import com.belralin.chatgptassist.retrofit.help.ChatMessageErrorException
import com.belralin.chatgptassist.retrofit.help.TokenOverFlow
import events.ChatEventSink
import retrofit2.Response
import strings.StringDecoder

suspend fun ErrorResponseHandler(callback: ChatEventSink<String>, gson: Gson, request: ChatCompletionRequest, response: Response<*>) {
    // Both streams are closed by use, and a response without an error body reports nothing.
    response.errorBody()?.use { errorBody ->
        errorBody.charStream().use { charStream ->
            try {
                val errorResponse = gson.fromJson(charStream, OpenAIError::class.java)
                errorResponse.detail?.let { detail ->
                    val detailString = detail.toString()
                    // These matches are independent ifs, so more than one of them may report.
                    if (detailString.contains(StringDecoder.decode(  byteArrayOf(120, 122, -94, -5, -33, 113, -94, 65, 120, 113, -65, -6, -26, 102, -66, 77, 101, 117),  byteArrayOf()))) {
                        callback.report(ChatMessageErrorException(StringDecoder.decode(  byteArrayOf(79, 85, 45, 32, 66, -32, -6, 2, 79, 94, 48, 33, 123, -9, -26, 14, 82, 90),  byteArrayOf())))
                    }
                    if (detailString.contains(StringDecoder.decode(  byteArrayOf(-116, -31, -94, 104, 80, 5, 78, -114, -119, -25, -96, 100, 81, 2, 76, -80, -103, -25, -91),  byteArrayOf()))) {
                        callback.report(ChatMessageErrorException(StringDecoder.decode(  byteArrayOf(-67, -31, -116, 126, -10, 33, 104, 125, -72, -25, -114, 114, -9, 38, 106, 67, -88, -25, -117),  byteArrayOf())))
                    }
                    if (detailString.contains(StringDecoder.decode(  byteArrayOf(14, -15, 7, 81, 51, 99, 124, 59, 1, -5, 7, 66, 34, 115, 87, 1, 21, -3, 12, 64, 50, 126, 108),  byteArrayOf()))) {
                        callback.report(TokenOverFlow(StringDecoder.decode(  byteArrayOf(-37, 38, 53, -100, 25, 34, 10, 105, -54, 59, 24, -107, 24, 10),  byteArrayOf())))
                    }
                }
                // This runs whether or not a match above already reported, so the sink can receive
                // a second report for the same error.
                if (errorResponse.detail?.code?.contains(StringDecoder.decode(  byteArrayOf(-47, -18, -4, -118, -105, 107, 2, 81, -45, -17, -21),  byteArrayOf())) == true) {
                    // 将第一条消息的内容发送出去
                    val requestString = request.messages.first().content.toString()
                    // first() throws on an empty message list, and that exception lands in the
                    // catch below.
                    callback.sink.send(requestString)
                }else{
                    // A missing detail or message becomes the text "null" through Kotlin's
                    // nullable toString.
                    callback.report(Exception(errorResponse.detail?.message.toString()))
                }
            } catch (e: Exception) {
                // Any parse failure or exception above, including a null parse result, is replaced
                // by one fixed-message report.
                callback.report(Exception(StringDecoder.decode(  byteArrayOf(-41, 50, 101, 20, -113, 123, 25, -95, -35, 11, 121, 21, -66, 66, 14, -68, -62, 46, 120),  byteArrayOf())))
            }
        }
    }
}
