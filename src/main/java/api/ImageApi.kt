package api

import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import events.ChatEventSink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The image screen's request: the chat model's answer to [request], the prompt of the image to make. */
object ImageApi {
    fun createImage(request: ChatCompletionRequest): Flow<String> =
        callbackFlow { ChatEventSink(this).sendChatCompletion(request) }
}
