package config

import events.ChatEventSink
import kotlinx.coroutines.channels.awaitClose

/**
 * Remote settings of the chat requests; null until set, callers fall back to their defaults.
 * [baseUrl] is the chat server's address: the tests and the start command point it at the
 * stand-in server on this machine.
 */
object AppConfig {
    var baseUrl: String? = null
    var vipMaxTokens: Int? = null
    var freeMaxTokens: Int? = null
    var pageSize: Int? = null
    var timeout: Int? = null
    var retryDelay: Int? = null
    var retryDelayAlt: Int? = null

    /** Keeps the answer flow open until it is closed, then runs [onClose]. */
    suspend fun awaitCall(callback: ChatEventSink<*>, onClose: () -> Unit) = callback.sink.awaitClose(onClose)
}
