package config

import events.ChatEventSink
import kotlinx.coroutines.channels.awaitClose

/**
 * Tuning values of the app, from remote config or, when it can't be fetched, its defaults; and
 * the remote settings of the chat requests, null until set (callers fall back to their defaults).
 * [baseUrl] is the chat server's address: the tests and the start command point it at the
 * stand-in server on this machine.
 */
object AppConfig {
    var configText = ""
    var refreshTime = 500L
    var autoScrollDelay = 20000L
    var autoScrollInterval = 5000L
    var intervalLength = 40L
    var imageryCount = 30L
    var scrollSpeed = 14L
    var bottomTextSize = 12L
    var singleEditHeight = 600L
    var doubleEditHeight = 1000L
    var baseUrl: String? = null

    /** The download host of the config, tips and listed files; the app's own while null. */
    var downloadBaseUrl: String? = null
    var vipMaxTokens: Int? = null
    var freeMaxTokens: Int? = null
    var pageSize: Int? = null
    var timeout: Int? = null
    var retryDelay: Int? = null
    var retryDelayAlt: Int? = null
    var vipPageSize: Int? = null
    var freePageSize: Int? = null
    var maxInputLength: Int? = null

    /** Keeps the answer flow open until it is closed, then runs [onClose]. */
    suspend fun awaitCall(callback: ChatEventSink<*>, onClose: () -> Unit) = callback.sink.awaitClose(onClose)

    /** [value] as JSON. */
    fun toJson(value: Any): String = com.google.gson.Gson().toJson(value)

    /** When a user without VIP last shared the app, in milliseconds. */
    var lastShareTime = 0L
}
