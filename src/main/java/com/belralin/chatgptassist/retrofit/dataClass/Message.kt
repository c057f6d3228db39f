/*
 * Pairs a piece of text with a language tag, both read from same-named JSON keys.
 */
package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Message(
    @SerializedName("content")val content: String,
    @SerializedName("language")val language: String
)
