/*
 * Streams a chat completion body into a coroutine channel. The body is read as UTF-8 lines, and
 * data lines are parsed with Gson into ChatCompletionChunk objects and sent to eventSink. Lines
 * carrying known error markers close the channel with a matching exception. Reading stops at a
 * terminating marker or at end of body.
 */
package api

import analytics.AnalyticsLogger

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionChunk
import com.belralin.chatgptassist.retrofit.help.ChatMessageErrorException
import com.belralin.chatgptassist.retrofit.help.TokenOverFlow
import com.belralin.chatgptassist.util.CatchExceptionType

import strings.StringDecoder

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlin.text.Charsets

import kotlinx.coroutines.channels.ProducerScope

import okhttp3.ResponseBody

suspend fun ChatStreamReader(
    body: ResponseBody,
    parser: Gson,
    eventSink: ProducerScope<ChatCompletionChunk>
) {
    // The outer use closes the byte stream even when a suspended send or a close throws out of the
    // loop.
    body.byteStream().use { stream ->
        BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
            for (line in reader.lineSequence()) {
                // A line with the terminating prefix ends the loop before any parsing, so the
                // channel is then closed normally below.
                if (line.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    break
                }
                when {
                    line.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {

                        // Everything after the prefix, trimmed, is the JSON payload, and only
                        // payloads with the expected leading marker are parsed.
                        val chunkData = line.substringAfter(StringDecoder.decode(byteArrayOf(), byteArrayOf())).trim()
                        if (chunkData.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            try {
                                val jsonElement = parser.fromJson(chunkData, ChatCompletionChunk::class.java)
                                // send suspends while the channel buffer is full, so a slow
                                // collector slows reading of the body.
                                eventSink.send(jsonElement)
                            } catch (e: Exception) {
                                // Only JSON syntax failures are logged; other exceptions are
                                // dropped and the loop moves on to the next line.
                                if(e is JsonSyntaxException){
                                    AnalyticsLogger.logCaughtException(
                                        CatchExceptionType.JSON_EXCEPTION,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                            }

                        }
                    }
                    else -> {
                        // These checks are independent; a line may close the stream more than once
                        if (line.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            val error = ChatMessageErrorException(detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            eventSink.close(error)
                        }
                        if (line.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            val error = ChatMessageErrorException(detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            eventSink.close(error)
                        }
                        if (line.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            val error = TokenOverFlow(detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            eventSink.close(error)
                        }
                    }
                }
            }
            // Closing with null marks normal completion; if an error marker already closed the
            // channel, this close has no effect.
            eventSink.close(null)
        }
    }
}
