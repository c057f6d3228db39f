/*
 * Details of the JSON error object; each field is nullable, so Gson leaves absent keys as null.
 */
package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OpenAIErrorDetails(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("param") val param: String?,
    @SerializedName("type") val type: String?
)
