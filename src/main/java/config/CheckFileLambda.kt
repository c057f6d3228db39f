/*
 * If a file with a decoded name exists in the files directory, the worker removes stale files;
 * otherwise it downloads the model.
 */
package config

import storage.StoragePaths
import strings.StringDecoder
import java.io.File

val CheckFileLambda: suspend DownloadWorker.() -> Unit = {
    val targetFile = File(StoragePaths.getFilesDir(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    if (targetFile.exists()) {
        removeStaleFiles()
    } else {
        downloadModel()
    }
}
