package com.belralin.chatgptassist.util.download.data

import androidx.annotation.Keep
import d4.for__2

@Keep
data class DownloadStatus (
    @for__2("name") val name:String,
    @for__2("status") var status: Int
)
