package com.belralin.chatgptassist.util.download.data

import androidx.annotation.Keep
import d4.for__2

@Keep
data class Item(
    @for__2("descriptions") val descriptions: List<Description>,
    @for__2("type") val type: String
)
