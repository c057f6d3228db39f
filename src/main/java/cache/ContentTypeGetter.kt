/*
 * Supplies the media type parsed from a cached response's Content-Type header, or null when the
 * header is absent or cannot be parsed.
 */
package cache

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal class ContentTypeGetter(val response: CachedResponse) : () -> MediaType? {
    override fun invoke(): MediaType? {
        return response.headers["Content-Type"]?.toMediaTypeOrNull()
    }
}
