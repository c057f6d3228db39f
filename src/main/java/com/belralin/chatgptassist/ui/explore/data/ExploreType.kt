package com.belralin.chatgptassist.ui.explore.data

import androidx.annotation.Keep
import d4.for__2

@Keep
data class ExploreType(
    @for__2("click") var isClick: Boolean? = false,
    @for__2("position") var position: Int,
    @for__2("type") var typeName: String,
    @for__2("content") var typeContent: List<ExploreContent?>? = ArrayList(),
)
