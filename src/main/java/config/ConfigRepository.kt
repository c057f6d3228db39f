/*
 * Holds the download configuration, parsed with Gson from a JSON file in the files directory, and
 * maps file types to files in that same directory. The awaitFileByType method loads the config on
 * the IO dispatcher the first time it is needed. getFileNames and getFileByType only read a config
 * that is already loaded, giving an empty list or null until then.
 */
package config

import com.google.gson.GsonBuilder
import com.belralin.chatgptassist.util.download.backgound.ConfigureData
import app.explore.FileContentReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import storage.StoragePaths
import strings.StringDecoder

object ConfigRepository {

    val directory = File(StoragePaths.getFilesDir(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    // Lazily loaded config
    var config: ConfigureData? = null
        internal set


    fun getFileNames(): List<String> =
        config?.data?.mapNotNull { it.fileName } ?: emptyList()

    fun getFileByType(type: Int): File? {
        // The first entry with a matching type wins; a missing config, entry or file name gives
        // null.
        val fileName = config?.data?.find { it.type == type }?.fileName ?: return null
        return File(StoragePaths.getFilesDir(), fileName)
    }

    // Asynchronous read of config JSON from file
    suspend fun awaitFileByType(type: Int): File? {
        if (config == null) {
            val loaded = withContext(Dispatchers.IO) {
                val result = FileContentReader.read(directory)
                var success = false
                if (result.isSuccess) {
                    try {
                        config = GsonBuilder().create()
                            .fromJson(result.getOrNull(), ConfigureData::class.java)
                        success = true
                    } catch (e: Exception) {
                        // An unparsable config counts as not loaded.
                    }
                }
                success
            }

            // A failed read or parse leaves config null, so the next call tries to load it again.
            if (!loaded) return null
        }
        return getFileByType(type)
    }
}
