/*
 * Downloads the tips JSON file for the app's applied language, but only when that file is not
 * already in the no-backup directory.
 */
package com.belralin.chatgptassist.util.download.tipsJson

import com.blankj.utilcode.util.LanguageUtils
import com.belralin.chatgptassist.util.download.impl.EmptyDigestSupplier
import strings.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.StoragePaths
import storage.StringConstants

private val registered = lazy(EmptyDigestSupplier.INSTANCE)

suspend fun downloadLanguageJsonIfMissing() {
    // If no language is applied, a decoded default is used. The file name is the language placed
    // between a decoded prefix and suffix, and the same name is used for both the local check and
    // the URL path.
    val language = LanguageUtils.getAppliedLanguage()?.language ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val json = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + language + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    if (!File(StoragePaths.noBackupDir.value, json).exists()) {
        // The URL is the download host for the obb directory, then the label segment, then the
        // file name.
        val fileDownloadUrl = StoragePaths.downloadHost(StoragePaths.obbDir) + "/" + StringConstants.label + "/" + json
        withContext(Dispatchers.IO) {
            DownloadTipsJsonCoroutine(fileDownloadUrl, json).download()
        }
    }
}
