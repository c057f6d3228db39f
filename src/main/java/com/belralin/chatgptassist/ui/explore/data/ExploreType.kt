/*
 * One explore category from JSON, with its position, name and list of entries; the defaults apply
 * when Kotlin code omits those arguments.
 */
package com.belralin.chatgptassist.ui.explore.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExploreType(
    @SerializedName("click") var isClick: Boolean? = false,
    @SerializedName("position") var position: Int,
    @SerializedName("type") var typeName: String,
    @SerializedName("content") var typeContent: MutableList<ExploreContent>? = ArrayList(),
)
