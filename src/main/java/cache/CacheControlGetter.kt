/*
 * Supplies the CacheControl parsed from a cached response's headers each time it is invoked.
 */
package cache

import okhttp3.CacheControl

internal class CacheControlGetter(val response: CachedResponse) : () -> CacheControl {
    override fun invoke(): CacheControl {
        val headers = response.headers
        return CacheControl.Companion.parse(headers)
    }
}
