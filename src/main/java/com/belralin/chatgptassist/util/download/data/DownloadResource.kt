/*
 * Pairs a "ver" number with a nullable "data" list of DownloadStatus entries.
 */
package com.belralin.chatgptassist.util.download.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadResource (
    @SerializedName("ver") val version: Int,
    @SerializedName("data") val data: List<DownloadStatus>? = emptyList()
)
