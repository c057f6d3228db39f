/*
 * Turns a string made of a header and a Base64 payload into a file in the cache directory, and
 * returns that file's path, or null if anything fails. The string is split at one decoded
 * delimiter. The header is cut again to get the MIME type, which chooses the file extension.
 */
package com.belralin.chatgptassist.ui.chatpicture

import android.util.Base64
import analytics.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import storage.StoragePaths
import strings.StringDecoder
import java.io.File

internal class Base64ImageWriter(
    private val encodedData: String,
    private val baseName: String
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = try {
        // Decode the Base64 part and write the bytes to a file in the storage directory
        val base64Part = encodedData.substringAfter(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        val headerPart = encodedData.substringBefore(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        val mimeType =
            headerPart.substringAfter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val bytes = Base64.decode(base64Part, Base64.DEFAULT)
        // Any MIME type that is not listed falls to the else branch, so an extension is always
        // chosen.
        val ext = when (mimeType) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) -> StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val outputDir = StoragePaths.getCacheDir()
        if (!outputDir.exists()) outputDir.mkdirs()
        val outputFile = File(outputDir, "$baseName.$ext")
        // A second call with the same base name and extension overwrites the earlier file's bytes.
        outputFile.writeBytes(bytes)
        outputFile.path
    } catch (e: Exception) {
        // A malformed payload that Base64.decode rejects, or a failed write, lands here; only the
        // exception's class name is logged.
        AnalyticsLogger
            .logActivityException(e.javaClass.simpleName, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        null
    }
}
