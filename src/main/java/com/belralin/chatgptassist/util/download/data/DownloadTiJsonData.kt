/*
 * Root model whose "items" key holds the Item list.
 */
package com.belralin.chatgptassist.util.download.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadTiJsonData(
    @SerializedName("items") val items: List<Item>
)
