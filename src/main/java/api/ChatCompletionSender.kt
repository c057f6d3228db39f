/*
 * Sends one non-streaming chat completion request: the request goes through
 * RequestSigner.encryptBody, is wrapped as a body with a media type from StringDecoder, and is
 * posted through the shared service with the key from ServiceHolder. CompletionCallback writes the
 * answer into this sink, while AppConfig.awaitCall waits with a CallAwaiter for the call.
 */
package api

import com.google.gson.GsonBuilder
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import config.AppConfig
import events.ChatEventSink
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import signing.RequestSigner
import strings.StringDecoder

suspend fun ChatEventSink<String>.sendChatCompletion(request: ChatCompletionRequest) {
    val gson=GsonBuilder().create()
    val sendJson = RequestSigner.encryptBody(request)
    val mediaType: MediaType? =StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()
    val requestBody = sendJson.toRequestBody(mediaType)
    val chatService = ServiceHolder.instance.value
    val authToken: String = ServiceHolder.apiKey()
    val call = chatService.createChatCompletion(
        authToken,
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        request.model.id,
        requestBody
    )

    // The call is enqueued before the await, so CompletionCallback, not this function, delivers
    // the results.
    call.enqueue(CompletionCallback(this, gson, request))
    AppConfig.awaitCall(this, CallAwaiter(call))
}
