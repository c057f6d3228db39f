/*
 * Turns one chat completion request into a cold flow. Each collection runs a new
 * SendChatCompletion, which is handed a ChatEventSink wrapping the flow's producer scope to send
 * chunks into.
 */
package com.belralin.chatgptassist.ui.chat

import api.SendChatCompletion
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionChunk
import com.belralin.chatgptassist.retrofit.dataClass.ChatCompletionRequest
import events.ChatEventSink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object ChatRepository {
    /** The streamed answer to [request], chunk by chunk. */
    fun postChat(request: ChatCompletionRequest): Flow<ChatCompletionChunk> =
        callbackFlow { SendChatCompletion(ChatEventSink(this), request) }
}
