package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName
import java.security.Policy

/**
 * A function description provided to the model.
 */
@Keep
data class ChatCompletionFunction(
    /** The name of the function. */
    @JsonName("name") val name: String,
    /** The description of what the function does. */
    @JsonName("description") val description: String? = null,
    /** The parameters the function accepts. */
    @JsonName("parameters") val parameters: Policy.Parameters
)
