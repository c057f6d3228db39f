package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One message of a conversation. */
@Keep
data class ChatMessage(
    @SerializedName("role") val role: ChatRole,
    @SerializedName("content") val content: String? = null
)
