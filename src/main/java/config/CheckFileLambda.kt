package config

import storage.StoragePaths
import strings.StringDecoder
import java.io.File

val CheckFileLambda: suspend DownloadWorker.() -> Unit = {
    val targetFile = File(StoragePaths.filesDir, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    if (targetFile.exists()) {
        removeStaleFiles()
    } else {
        downloadModel()
    }
}
