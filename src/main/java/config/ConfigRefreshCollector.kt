/*
 * Watches a stream of nullable strings and logs a failed request start to analytics, with a
 * decoded detail string, only when a value equals a decoded string; any other value is ignored.
 */
package config

import analytics.AnalyticsLogger
import com.belralin.chatgptassist.util.RequestStart
import kotlinx.coroutines.flow.FlowCollector
import strings.StringDecoder

object ConfigRefreshCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            AnalyticsLogger.logRequestStart(
                RequestStart.FAIL,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
