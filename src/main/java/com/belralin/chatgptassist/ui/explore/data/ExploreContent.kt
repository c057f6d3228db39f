package com.belralin.chatgptassist.ui.explore.data

import androidx.annotation.Keep
import d4.for__2

@Keep
data class ExploreContent(
    @for__2("mark") var isMark: Boolean?,
    @for__2("icon") var icon: Int,
    @for__2("title") var title: String,
    @for__2("text") var content: String,
    @for__2("defMsg") var defHelloMsg: String,
    @for__2("prompt") var prompt: String,
)
