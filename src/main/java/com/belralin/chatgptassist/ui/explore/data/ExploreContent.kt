/*
 * One explore entry mapped from JSON by Gson, where SerializedName gives each field's JSON key and
 * @Keep stops shrinking from removing or renaming the class.
 */
package com.belralin.chatgptassist.ui.explore.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExploreContent(
    @SerializedName("mark") var isMark: Boolean?,
    @SerializedName("icon") var icon: Int,
    @SerializedName("title") var title: String,
    @SerializedName("text") var content: String,
    @SerializedName("defMsg") var defHelloMsg: String,
    @SerializedName("prompt") var prompt: String,
)
