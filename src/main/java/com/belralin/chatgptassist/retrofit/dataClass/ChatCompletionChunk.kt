/*
 * Gson-mapped shape of one streamed chat completion chunk, with each field bound by its JSON key
 * and usage left null when absent.
 */
package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the fields that Gson fills by reflection.
 */
@Keep
data class ChatCompletionChunk(
    @SerializedName("choices") val choices: List<Choice>,
    @SerializedName("created") val created: Int,
    @SerializedName("id") val id: String,
    @SerializedName("model") val model: String,
    @SerializedName("object") val objectX: String,
    @SerializedName("usage") val usage: Usage? = null
) {
    companion object
}
