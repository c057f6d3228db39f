/*
 * Sends a chat request as an encrypted body through the shared service and lets ChatCallback
 * handle the streamed reply on the sink. It then waits on the call through AppConfig.awaitCall.
 */
package api

import com.google.gson.GsonBuilder
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionChunk
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import config.AppConfig
import events.ChatEventSink
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import signing.RequestSigner
import strings.StringDecoder

suspend fun SendChatCompletion(
    callback: ChatEventSink<ChatCompletionChunk>,
    request: ChatCompletionRequest
) {
    // RequestSigner encrypts the request object before it is wrapped as the body.
    val body = RequestSigner.encryptBody(request)
        .toRequestBody(StringDecoder.decode(byteArrayOf(),byteArrayOf()).toMediaType())
    val gson = GsonBuilder().create()

    val call=ServiceHolder.instance.value.streamChatCompletion(
        ServiceHolder.apiKey(),
        StringDecoder.decode(byteArrayOf(),byteArrayOf()),
        StringDecoder.decode(byteArrayOf(),byteArrayOf()),
        request.model.id,
        body
    )

    // The call is enqueued before awaiting, so it is already running when awaitCall starts.
    call.enqueue(ChatCallback(callback,gson))

    AppConfig.awaitCall(callback,
        CallAwaiter(call)
    )
}
