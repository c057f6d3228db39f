/*
 * Holds a config read by Gson: a "ver" number and a "data" list of Data entries.
 */
package com.belralin.chatgptassist.util.download.backgound

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigureData(
    @SerializedName("ver") val version: Int? = 0,
    @SerializedName("data") val data: List<Data>

)
