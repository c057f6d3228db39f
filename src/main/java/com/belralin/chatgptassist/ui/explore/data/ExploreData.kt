package com.belralin.chatgptassist.ui.explore.data

import androidx.annotation.Keep
import d4.for__2

@Keep
data class ExploreData(
    @for__2("data") var data: List<ExploreType>,
    @for__2("version") var version: String,
    @for__2("country") var country: String,
)
