package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The chat completion response object.
 */
@Keep
data class ChatCompletion(
    /** The unique ID for the response. */
    @JsonName("id") val id: String,
    /** When the chat completion was created. */
    @JsonName("created") val created: Long,
    /** The model used for the chat completion. */
    @JsonName("model") val model: ModelId,
    /** A list of chat completion choices. */
    @JsonName("choices") val choices: List<ChatChoice>,
    /** Usage statistics for the completion request. */
    @JsonName("usage") val usage: Usage? = null,
    /** The system fingerprint of the response. */
    @JsonName("system_fingerprint") val systemFingerprint: String? = null
)
