/*
 * Gson turns this into a JSON object with the one-letter keys a, b, c, d and f.
 */
package com.belralin.chatgptassist.retrofit.dataClass

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonBody(
    @SerializedName("a")val versionCode: Int,
    @SerializedName("b")val randomString: String,
    @SerializedName("c")val stamp: Long,
    @SerializedName("d")val method: Int,
    @SerializedName("f")val data: String
)
