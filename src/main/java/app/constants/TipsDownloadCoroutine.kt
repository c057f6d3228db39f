/*
 * Coroutine body that awaits downloadLanguageJsonIfMissing, then logs a screen action with two
 * decoded strings. It runs in whatever context launches it; BackgroundTaskCoroutine runs it on
 * Dispatchers.IO.
 */
package app.constants

import analytics.AnalyticsLogger
import strings.StringDecoder
import com.belralin.chatgptassist.util.download.tipsJson.downloadLanguageJsonIfMissing
import kotlinx.coroutines.CoroutineScope

class TipsDownloadCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        downloadLanguageJsonIfMissing()
        // Reached only after the download call returns without throwing.
        AnalyticsLogger.logScreenAction(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
