/*
 * Lists the names of plain files directly inside the files directory, dropping any name that
 * contains a decoded substring. A missing directory or a failed listing gives an empty list.
 */
package config

import kotlinx.coroutines.CoroutineScope
import storage.StoragePaths
import strings.StringDecoder

val ListDownloadedNamesLambda: suspend CoroutineScope.() -> List<String> = {
    if (StoragePaths.getFilesDir().exists() && StoragePaths.getFilesDir().isDirectory) {
        StoragePaths.getFilesDir().listFiles()
            ?.filter { it.isFile }
            ?.map { it.name }
            ?.filterNot { it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
            ?: emptyList()
    } else {
        emptyList()
    }
}
