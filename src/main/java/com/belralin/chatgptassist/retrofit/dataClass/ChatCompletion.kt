package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The chat completion response object.
 */
@Keep
data class ChatCompletion(
    /** The unique ID for the response. */
    @SerializedName("id") val id: String,
    /** When the chat completion was created. */
    @SerializedName("created") val created: Long,
    /** The model used for the chat completion. */
    @SerializedName("model") val model: ModelId,
    /** A list of chat completion choices. */
    @SerializedName("choices") val choices: List<ChatChoice>,
    /** Usage statistics for the completion request. */
    @SerializedName("usage") val usage: Usage? = null,
    /** The system fingerprint of the response. */
    @SerializedName("system_fingerprint") val systemFingerprint: String? = null
)
