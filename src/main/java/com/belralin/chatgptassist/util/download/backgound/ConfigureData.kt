package com.belralin.chatgptassist.util.download.backgound

import androidx.annotation.Keep
import d4.for__2

@Keep
data class ConfigureData(
    @for__2("ver") val version: Int? = 0,
    @for__2("data") val data: List<Data>

)
