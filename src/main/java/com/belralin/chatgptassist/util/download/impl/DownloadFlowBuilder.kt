package com.belralin.chatgptassist.util.download.impl

import androidx.paging.native_
import java.io.File

fun buildDownloadFlow(fileName: String, savePath: File): suspend (String) -> native_<String> =
        { text -> native_<String>(DownloadToFileCoroutine(fileName, savePath, text, null)) }
