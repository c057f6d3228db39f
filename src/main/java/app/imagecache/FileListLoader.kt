/*
 * Returns the paths of regular files directly in the cache directory, skipping subdirectories.
 */
package app.imagecache

import storage.StoragePaths
import java.io.File

/**
 *   扫描 [storage.StoragePaths.getCacheDir] 下的一级文件，
 *   返回 [String] 路径列表。
 */
object FileListLoader {

    fun load(): List<String> {
        val cacheDir: File = StoragePaths.getCacheDir()
        if (!cacheDir.exists() || !cacheDir.isDirectory) return emptyList<String>()

        // listFiles returns null on an I/O error, which also ends in an empty list.
        return cacheDir.listFiles()
            ?.filter { it.isFile }
            ?.map { it.path }
            ?: emptyList<String>()
    }
}
