package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A chat completion request: the model, the conversation so far, streamed or not. */
@Keep
data class ChatCompletionRequest(
    @SerializedName("model") val model: ModelId,
    @SerializedName("messages") val messages: List<ChatMessage>,
    @SerializedName("stream") val stream: Boolean? = null,
    @SerializedName("max_tokens") val maxTokens: Int? = null
)
