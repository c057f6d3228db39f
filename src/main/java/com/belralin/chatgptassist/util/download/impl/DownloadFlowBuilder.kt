package com.belralin.chatgptassist.util.download.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

fun buildDownloadFlow(fileName: String, savePath: File): suspend (String) -> Flow<Any> =
        { text -> flow<Any> { downloadToFileCoroutine(this, fileName, text, savePath) } }
