/*
 * Logs one analytics example event, using the example-fragment type and a decoded label.
 */
package app.galberex

import analytics.AnalyticsLogger
import com.belralin.chatgptassist.util.ExampleType
import strings.StringDecoder

internal suspend fun exampleFragmentSuspend() {
    AnalyticsLogger.logExample(
        ExampleType.EXAMPLE_EXAMPLE_FRAGMENT,
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
}
