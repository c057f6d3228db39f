/*
 * Decides, from a request and an optional stored response, whether to answer from the cache, send
 * a conditional request, or go to the network. The constructor copies the timing values and parses
 * Date, Expires, Last-Modified, ETag and Age from the stored headers once. compute then combines
 * those fields with the Cache-Control of both the request and the response to pick the outcome.
 */
package cache

import app.image3.Clock
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.internal.http.toHttpDateOrNull
import java.util.Date
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.math.max
import kotlin.math.min

internal class RequestCacheStrategy(
    private val request: Request,
    private val cacheResponse: CachedResponse?
) {
    // 请求发送时间与响应接收时间（毫秒）
    private var sentRequestMillis = 0L
    private var receivedResponseMillis = 0L
    // 服务器响应时间
    private var servedDate: Date? = null
    /**
     * The raw header text is kept beside the parsed date so it can be sent back unchanged as an
     * If-Modified-Since value.
     */
    private var servedDateString: String? = null
    // Expires 头
    private var expires: Date? = null
    // Last-Modified 头
    private var lastModified: Date? = null
    private var lastModifiedString: String? = null
    // ETag 头
    private var etag: String? = null
    // Age 头（秒），缺失时为 -1
    private var ageSeconds = -1

    /**
     * Header names are matched case-insensitively, and when a name repeats, later entries
     * overwrite earlier ones.
     */
    init {
        if (cacheResponse != null) {
            this.sentRequestMillis = cacheResponse.sentRequestMillis
            this.receivedResponseMillis = cacheResponse.receivedResponseMillis
            var i = 0
            val size = cacheResponse.headers.size
            while (i < size) { val fieldName = cacheResponse.headers.name(i)
                if ("Date".equals(fieldName, ignoreCase = true)) {
                    this.servedDate = cacheResponse.headers["Date"]?.toHttpDateOrNull()
                    this.servedDateString = cacheResponse.headers.value(i)
                } else if ("Expires".equals(fieldName, ignoreCase = true)) {
                    this.expires = cacheResponse.headers["Expires"]?.toHttpDateOrNull()
                } else if ("Last-Modified".equals(fieldName, ignoreCase = true)) {
                    this.lastModified = cacheResponse.headers["Last-Modified"]?.toHttpDateOrNull()
                    this.lastModifiedString = cacheResponse.headers.value(i)
                } else if ("ETag".equals(fieldName, ignoreCase = true)) {
                    this.etag = cacheResponse.headers.value(i)
                } else if ("Age".equals(fieldName, ignoreCase = true)) {
                    // Age is clamped into Int range: "-5" becomes 0, a value above Int.MAX_VALUE
                    // becomes Int.MAX_VALUE, and text that is not a number leaves -1.
                    this.ageSeconds = cacheResponse.headers.value(i).toLongOrNull()?.let { seconds ->
                        when {
                            seconds > Integer.MAX_VALUE -> Int.MAX_VALUE
                            seconds < 0L -> 0
                            else -> seconds.toInt()
                        }
                    } ?: -1
                }
                i++
            }
        }
    }
    fun compute(): CacheStrategyResult {
        if (cacheResponse == null) {
            return CacheStrategyResult(request, null)
        }
        // A stored response obtained without TLS is never reused for an HTTPS request.
        if (request.url.isHttps && !cacheResponse.isTls) {
            return CacheStrategyResult(request, null)
        }
        val responseCaching = cacheResponse.cacheControl
        // No-store on either side, or Vary: *, returns the original request with no stored
        // response.
        if (request.cacheControl.noStore || responseCaching.noStore || cacheResponse.headers["Vary"] == "*") {
            return CacheStrategyResult(request, null)
        }
        val requestCaching: CacheControl = request.cacheControl
        // A request with no-cache, or one that already carries its own If-Modified-Since or
        // If-None-Match, is sent as is without the stored response.
        if (requestCaching.noCache || hasConditions(request)) {
            return CacheStrategyResult(request, null)
        }
        // 缓存响应的当前年龄（毫秒）
        val nowMillis = Clock.nowMillis()
        // Example: sent at 1000, received at 1500, Date 1200 and Age 2 give receivedAge 300 and
        // responseDuration 2000. At now 10500 residence is 9000, so the total age is 9000 + 2000 +
        // 500 = 11500 ms.
        val receivedAge: Long = servedDate?.let { max(0L, receivedResponseMillis - it.time) } ?: 0L
        val responseDuration: Long = receivedAge.let { if (ageSeconds != -1) max(it, SECONDS.toMillis(ageSeconds.toLong())) else it }
        val residentDuration: Long = nowMillis - receivedResponseMillis
        val cachedResponseDuration: Long = residentDuration + responseDuration + (receivedResponseMillis - sentRequestMillis)
        var ttlMillis: Long
        val maxAgeSeconds = responseCaching.maxAgeSeconds
        // The lifetime comes from max-age first, then from Expires minus the served time (floored
        // at 0), then from one tenth of the time since Last-Modified, which is allowed only for
        // URLs without a query. Otherwise it is 0.
        if (maxAgeSeconds != -1) {
            ttlMillis = SECONDS.toMillis(maxAgeSeconds.toLong())
        } else if (expires != null) {
            val servedMillis = if (servedDate != null) servedDate!!.time else receivedResponseMillis
            ttlMillis = expires!!.time - servedMillis
            if (ttlMillis <= 0) ttlMillis = 0L
        } else if (lastModified != null && request.url.query == null) {
            val servedMillis = if (servedDate != null) servedDate!!.time else sentRequestMillis
            val delta: Long = servedMillis - lastModified!!.time
            // For example, a response served 600000 ms after Last-Modified gets a 60000 ms
            // lifetime.
            ttlMillis = if (delta > 0) delta / 10 else 0L
        } else {
            ttlMillis = 0L
        }

        // 缓存响应的总新鲜寿命
        if (requestCaching.maxAgeSeconds != -1) {
            // The request's max-age can only shorten the lifetime, never lengthen it.
            ttlMillis = min(
                ttlMillis,
                SECONDS.toMillis(requestCaching.maxAgeSeconds.toLong())
            )
        }
        val minFreshMillis = if (requestCaching.minFreshSeconds != -1) SECONDS.toMillis(requestCaching.minFreshSeconds.toLong()) else 0L
        // max-stale is ignored when the stored response says must-revalidate.
        val maxStaleMillis = if (!responseCaching.mustRevalidate && requestCaching.maxStaleSeconds != -1) {
            SECONDS.toMillis(requestCaching.maxStaleSeconds.toLong())
        } else 0L
        // For example, an age of 11500 plus a min-fresh of 0 is below a 60000 lifetime, so the
        // stored response is returned with no network request. Response no-cache always skips this
        // and forces validation.
        if (!responseCaching.noCache && cachedResponseDuration + minFreshMillis < ttlMillis + maxStaleMillis) {
            return CacheStrategyResult(null, cacheResponse)
        }

        val conditionName: String
        val conditionValue: String
        // Validators are preferred in the order ETag, then Last-Modified, then Date. Without any
        // of them a plain network request is made.
        if (etag != null) {
            conditionName = "If-None-Match"
            conditionValue = etag!!
        } else if (lastModified != null) {
            conditionName = "If-Modified-Since"
            conditionValue = lastModifiedString!!
        } else if (servedDate != null) {
            conditionName = "If-Modified-Since"
            conditionValue = servedDateString!!
        } else {
            return CacheStrategyResult(request, null)
        }
        // The conditional request is the original plus one validator header, returned together
        // with the stored response.
        val conditionalRequest: Request = request.newBuilder().header(conditionName, conditionValue).build()
        return CacheStrategyResult(conditionalRequest, cacheResponse)
    }

    private fun hasConditions(request: Request): Boolean {
        return request.header("If-Modified-Since") != null || request.header("If-None-Match") != null
    }
}
