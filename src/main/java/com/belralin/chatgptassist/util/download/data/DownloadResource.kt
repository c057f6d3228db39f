package com.belralin.chatgptassist.util.download.data

import androidx.annotation.Keep
import d4.for__2

@Keep
data class DownloadResource (
    @for__2("ver") val version: Int,
    @for__2("data") val data: List<DownloadStatus>? = emptyList()
)
