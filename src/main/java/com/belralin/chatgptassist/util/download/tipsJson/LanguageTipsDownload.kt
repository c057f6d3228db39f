package com.belralin.chatgptassist.util.download.tipsJson

import com.blankj.utilcode.util.LanguageUtils
import com.belralin.chatgptassist.util.download.impl.LazyValueFactory
import strings.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.ChatModels.StoragePaths
import storage.ChatModels.StringConstants
import w5.LazyFactory

private val registered = LazyFactory.register(LazyValueFactory(2))

suspend fun downloadLanguageJsonIfMissing() {
    val language = LanguageUtils.getAppliedLanguage()?.language ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val json = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + language + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    if (!File(StoragePaths.noBackupDir.value, json).exists()) {
        val fileDownloadUrl = StoragePaths.obbDir.value + "/" + StringConstants.label + "/" + json
        withContext(Dispatchers.IO) {
            DownloadTipsJsonCoroutine(fileDownloadUrl, json).run()
        }
    }
}
