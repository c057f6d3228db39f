package com.belralin.chatgptassist.util.download.data

import androidx.annotation.Keep
import d4.for__2

@Keep
data class Description(
    @for__2("content") val content: String,
    @for__2("title") val title: String
)
