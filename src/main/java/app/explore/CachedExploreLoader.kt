/*
 * Reads the explore file stored for the current app language and parses it with the repository's
 * Gson into ExploreData, wrapped in a Result. A failed read or a null parse is logged through
 * AnalyticsLogger and returned as an IOException failure. A JsonSyntaxException is logged and
 * returned as the failure, while any other exception reaches the caller.
 */
package app.explore

import analytics.AnalyticsLogger
import app.coroutine2.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonSyntaxException
import com.belralin.chatgptassist.ui.explore.data.ExploreData
import java.io.IOException
import strings.StringDecoder

class CachedExploreLoader {
    suspend operator fun invoke(): Result<ExploreData> {
        return try {
            // Falls back to the utility library's application when the holder has none, so the
            // read always gets a context.
            val context = AppContextHolder.application ?: Utils.getApp()
            val fileResult = FileContentReader.readText(context, ExploreRepository.getAppLanguage())

            when {
                fileResult.isSuccess -> {
                    // Gson returns null for null or empty input, which the check below turns into
                    // a failure rather than a success without data.
                    val data = ExploreRepository.gson.fromJson(fileResult.getOrNull(), ExploreData::class.java)
                    if (data != null) {
                        Result.success(data)
                    } else {
                        AnalyticsLogger.logScreenAction(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        )
                        Result.failure(IOException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    }
                }

                else -> {
                    AnalyticsLogger.logScreenAction(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    )
                    Result.failure(IOException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }
            }
        } catch (e: JsonSyntaxException) {
            AnalyticsLogger.logScreenAction(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            Result.failure(e)
        }
    }
}
