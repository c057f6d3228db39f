package com.belralin.chatgptassist.util.download.backgound

import androidx.annotation.Keep
import d4.for__2

@Keep
data class Data(
    @for__2("file_name") val fileName: String? = null,
    @for__2("type") val type: Int? = null
)
