/*
 * Serializes any object to JSON with Gson and replaces the file's contents, creating missing
 * parent directories first.
 */
package analytics

import com.google.gson.GsonBuilder
import java.io.File

object JsonFileWriter {
    suspend fun write(file: File, content: Any): Boolean {
        return try {
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdirs()
            }

            if (!file.exists()) {
                file.createNewFile()
            } else {
                file.delete()
                file.createNewFile()
            }

            val json = GsonBuilder().create().toJson(content)
            file.writeText(json)

            true
        } catch (e: Exception) {
            false
        }
    }
}
