package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One choice of a streamed chunk: the piece of the answer it adds. */
@Keep
data class Choice(
    @SerializedName("index") val index: Int,
    @SerializedName("delta") val delta: ChatDelta? = null,
    @SerializedName("finish_reason") val finishReason: FinishReason? = null
)

@Keep
data class ChatDelta(
    @SerializedName("role") val role: ChatRole? = null,
    @SerializedName("content") val content: String? = null
)
