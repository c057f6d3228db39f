/*
 * One config entry read from the "file_name" and "type" keys; either may be null.
 */
package com.belralin.chatgptassist.util.download.backgound

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("type") val type: Int? = null
)
