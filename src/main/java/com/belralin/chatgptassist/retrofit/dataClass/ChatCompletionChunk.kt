package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class ChatCompletionChunk(
    @JsonName("choices") val choices: List<Choice>,
    @JsonName("created") val created: Int,
    @JsonName("id") val id: String,
    @JsonName("model") val model: String,
    @JsonName("object") val objectX: String,
    @JsonName("usage") val usage: Usage? = null
) {
    companion object
}
