package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A function description provided to the model.
 */
@Keep
data class ChatCompletionFunction(
    /** The name of the function. */
    @SerializedName("name") val name: String,
    /** The description of what the function does. */
    @SerializedName("description") val description: String? = null,
    /** The parameters the function accepts. */
    @SerializedName("parameters") val parameters: JsonObject
)
