package com.belralin.chatgptassist.util.download.data

import androidx.annotation.Keep
import d4.for__2

@Keep
data class DownloadTiJsonData(
    @for__2("items") val items: List<Item>
)
