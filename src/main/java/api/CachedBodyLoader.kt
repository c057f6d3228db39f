/*
 * Turns a Retrofit response body into text and hands it to
 * ImageCreationHandler.parseImageResponse, reporting failures through the listener's ChatCallback
 * delegate. Bodies whose content type doesn't match a decoded marker are read directly as text.
 * Matching bodies are first copied to a file in the code cache directory, then read back through
 * GZIP decompression as UTF-8 before parsing.
 */
package api

import analytics.AnalyticsLogger
import com.google.gson.Gson
import com.belralin.chatgptassist.retrofit.help.ParseOctetStreamGarbled
import com.belralin.chatgptassist.util.RequestStart
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import storage.StoragePaths
import util.state.ChatCallback
import util.state.ChatEventSink
import app.AppStorage
import strings.StringDecoder

class CachedBodyLoader(
    private val response: Response<ResponseBody>,
    private val listener: ChatEventSink,
    private val converter: Gson
) {
    /**
     * Reads the body once and ends in exactly one of three outcomes: a parse call, a failure
     * callback with a specific error, or a failure callback with the caught exception.
     */
    suspend fun load() {
        val body = response.body()
        // A missing body is reported as a failure before anything is read, so there is nothing to
        // close.
        if (body == null) {
            (listener as ChatCallback).delegate.callback(
                false,
                IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            return
        }
        // `use` closes the body on every exit, including the early return in the plain-text
        // branch.
        body.use {
            // Catches errors from the plain-text branch and from the inner handler, and passes the
            // exception itself to the callback.
            try {
                val contentType = body.contentType()?.toString()
                // A missing content type also takes the plain-text path, so only a matching type
                // reaches the GZIP path.
                if (contentType == null ||
                    !contentType.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true)
                ) {
                    val reader = withContext(Dispatchers.IO) {
                        body.charStream()
                    }
                    val bodyText = reader.use { it.readText() }
                    // `closeConnection` is false here, while the GZIP path passes true.
                    ImageCreationHandler.parseImageResponse(
                        converter = converter,
                        listener = listener,
                        bodyText = bodyText,
                        closeConnection = false
                    )
                    return
                }
                AnalyticsLogger.log(RequestStart.FAIL, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Spool the compressed body to a cache file, then read it back through GZIP.
                try {
                    val codeCacheDir = StoragePaths.codeCacheDir
                    // The cache file has a fixed name, and `FileOutputStream` truncates it, so
                    // each call overwrites the previous spool.
                    val outFile = File(codeCacheDir, AppStorage.prefix() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val parent = outFile.parentFile
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs()
                    }
                    if (!outFile.exists()) {
                        outFile.createNewFile()
                    }
                    // The whole compressed body is written to disk before decompression starts.
                    body.byteStream().use { inStream ->
                        FileOutputStream(outFile).use { outStream ->
                            inStream.copyTo(outStream)
                        }
                    }
                    // Decompresses the file as UTF-8 with an 8192-character buffer and returns the
                    // full text.
                    val bodyText = FileInputStream(outFile).use { fileIn ->
                        BufferedReader(InputStreamReader(GZIPInputStream(fileIn), Charsets.UTF_8), 8192).use { reader ->
                            reader.readText()
                        }
                    }
                    ImageCreationHandler.parseImageResponse(
                        converter = converter,
                        listener = listener,
                        bodyText = bodyText,
                        closeConnection = true
                    )
                } catch (ex: Exception) {
                    // Any failure while spooling, decompressing or parsing is reported as
                    // ParseOctetStreamGarbled, not as the original exception.
                    body.close()
                    (listener as ChatCallback).delegate.callback(
                        false,
                        ParseOctetStreamGarbled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                }
            } catch (ex: Exception) {
                (listener as ChatCallback).delegate.callback(false, ex)
            }
        }
    }
}
