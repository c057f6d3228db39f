/*
 * Logs a single example-fragment analytics event with a decoded label, from a suspending context.
 */
package app.example.handlers

import analytics.AnalyticsLogger
import com.belralin.chatgptassist.util.ExampleType
import strings.StringDecoder

suspend fun ExampleStartLogCoroutine() {
    AnalyticsLogger.logExample(ExampleType.EXAMPLE_EXAMPLE_FRAGMENT,
        StringDecoder.decode(ByteArray(0),ByteArray(0)))
}
