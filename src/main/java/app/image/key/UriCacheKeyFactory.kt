/*
 * Turns Uri data into cache key strings, adding the current night-mode bits for android.resource
 * URIs so that day and night resource variants get separate keys.
 */
package app.image.key

import android.content.res.Configuration
import android.net.Uri
import app.imagerequest.ErrorSink

/** A [CacheKeyFactory] supporting [Uri]s. */
internal class UriCacheKeyFactory : CacheKeyFactory {

    override fun getCacheKey(data: Any, sink: ErrorSink): String {
        // An unchecked cast, so any data that is not a Uri throws ClassCastException.
        val uri = data as Uri
        return if (uri.scheme == "android.resource") {
            val configuration = sink.context.resources.configuration
            // Masking keeps only the night bits, so a URI in night mode ends in -32
            // (UI_MODE_NIGHT_YES) and one in day mode ends in -16.
            uri.toString() + '-' + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
