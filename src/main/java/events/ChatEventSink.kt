package events

import kotlinx.coroutines.channels.ProducerScope

/** The producer side of a request's answer flow: what arrives is sent, a failure closes it. */
class ChatEventSink<T>(val sink: ProducerScope<T>) {
    fun report(error: Throwable?) {
        sink.close(error)
    }
}
