/*
 * A text block mapped from the "content" and "title" keys, both declared non-null.
 */
package com.belralin.chatgptassist.util.download.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Description(
    @SerializedName("content") val content: String,
    @SerializedName("title") val title: String
)
