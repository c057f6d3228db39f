/*
 * A typed entry: a "type" string plus its list of Description blocks.
 */
package com.belralin.chatgptassist.util.download.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Item(
    @SerializedName("descriptions") val descriptions: List<Description>,
    @SerializedName("type") val type: String
)
