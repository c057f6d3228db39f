/*
 * Top-level error JSON, whose details sit under the nullable key error.
 */
package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OpenAIError(
    @SerializedName("error") val detail: OpenAIErrorDetails?
)
