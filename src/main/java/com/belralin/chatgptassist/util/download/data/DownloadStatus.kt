/*
 * A named entry's status code; status is a var, so it can change after parsing.
 */
package com.belralin.chatgptassist.util.download.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadStatus (
    @SerializedName("name") val name:String,
    @SerializedName("status") var status: Int
)
