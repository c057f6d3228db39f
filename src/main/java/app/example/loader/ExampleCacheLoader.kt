/*
 * Reads a language-specific JSON file of example prompts, turns it into lists of string pairs
 * grouped by category, and reports the outcome through the view model's events flow. The stored
 * copy in the no-backup directory is tried first, and the app's own copy is used only when that
 * read fails. A failed read or a JSONException is logged and emitted as a failure Result;
 * otherwise the finished map is emitted as a success.
 */
package app.example.loader

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.belralin.chatgptassist.util.CatchExceptionType
import com.belralin.chatgptassist.viewmodel.GetMoreExampleViewModel
import analytics.AnalyticsLogger
import app.coroutine2.AppContextHolder
import app.explore.FileContentReader
import app.example.handlers.PromptCategory
import kotlinx.coroutines.sync.withLock
import util.SharedMutex
import org.json.JSONException
import org.json.JSONObject
import storage.StoragePaths
import strings.StringDecoder
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlin.Result

class ExampleCacheLoader(
    private val viewModel: GetMoreExampleViewModel
) {
    /**
     * The whole load runs inside SharedMutex.mutex, and withLock releases it even if the block
     * throws, so callers sharing that mutex run one at a time.
     */
    suspend fun load() = SharedMutex.mutex.withLock {
        // The name joins a decoded prefix, the applied language code and a decoded suffix; with no
        // applied language, Kotlin puts the text "null" in its place.
        val fileName = "${StringDecoder.decode(byteArrayOf(49, 122, 67, 112, 31), byteArrayOf())}${LanguageUtils.getAppliedLanguage()?.language}${StringDecoder.decode(byteArrayOf(64, 54, 126, -22, 125), byteArrayOf())}"
        val file = File(StoragePaths.noBackupDir.value, fileName)
        // Fall back to the app's own copy when the stored file can't be read
        val contentResult = FileContentReader.read(file).let {
            if (it.isSuccess) {
                it
            } else {
                // Prefers the held context and falls back to Utils.getApp() when none is stored.
                val context = AppContextHolder.context ?: Utils.getApp()
                FileContentReader.readText(
                    context,
                    StringDecoder.decode(byteArrayOf(118, -41, 119, 75, 58, 27, 107, 93, 108), byteArrayOf())
                )
            }
        }

        try {
            if (contentResult.isSuccess) {
                val jsonString = contentResult.getOrNull()
                // Maps each parsed category to its entries, each entry a two-string list.
                val mapShow = HashMap<PromptCategory, List<List<String>>>()
                val examples = JSONObject(jsonString)
                    .getJSONArray(StringDecoder.decode(byteArrayOf(70, -90, -8, -39, 34), byteArrayOf()))
                for (i in 0 until examples.length()) {
                    val item = examples.getJSONObject(i)
                    val type = item.getString(StringDecoder.decode(byteArrayOf(19, 53, 93, 20), byteArrayOf()))
                    val list = ArrayList<List<String>>()
                    val entries = item.getJSONArray(
                        StringDecoder.decode(
                            byteArrayOf(13, -125, 42, -103, -87, -36, -9, -20, 0, -119, 55, -119),
                            byteArrayOf()
                        )
                    )
                    // Here j always equals list.size, so add(j, …) appends and keeps the file's
                    // order.
                    for (j in 0 until entries.length()) {
                        val entry = entries.getJSONObject(j)
                        list.add(
                            j,
                            arrayOf(
                                entry.getString(StringDecoder.decode(byteArrayOf(38, 31, 76, 111, -15), byteArrayOf())),
                                entry.getString(StringDecoder.decode(byteArrayOf(-7, 25, 73, 23, -45, 32, 83), byteArrayOf()))
                            ).toList()
                        )
                    }
                    // If two items parse to the same category, the later item's list replaces the
                    // earlier one.
                    mapShow[viewModel.parseType(type)] = list
                }
                viewModel.events.emit(Result.success(mapShow))
            } else {
                // exceptionOrNull() is non-null here because the Result is a failure.
                AnalyticsLogger.logCaughtException(
                    CatchExceptionType.IO_EXCEPTION,
                    StringDecoder.decode(
                        byteArrayOf(
                            -80, -91, -49, 9, 98, -46, -102, 68, -124, -78, -63, 0, 105, -46, -122, 79,
                            -74, -77, -125, 83, 79, -60, -127, 126, -85, -80, -35, 69, 1, -116, -53
                        ),
                        byteArrayOf()
                    ) + contentResult.exceptionOrNull()!!
                )
                viewModel.events.emit(Result.failure(contentResult.exceptionOrNull()!!))
            }
        }
        catch (e: JSONException) {
            AnalyticsLogger.logCaughtException(
                CatchExceptionType.JSON_EXCEPTION,
                StringDecoder.decode(byteArrayOf(-72, 84, -68, -7, 17, 35, 70, 59, -10, 28, -10), byteArrayOf()) + e.message
            )
            viewModel.events.emit(Result.failure(e))
        }
    }
}
