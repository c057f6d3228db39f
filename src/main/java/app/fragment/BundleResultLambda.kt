package app.fragment

import android.os.Bundle
import app.chat.ChatEventChannel
import app.chat.ChatEventSink
import kotlin.jvm.internal.Lambda

/**
 * Bundle result callback that sends the bundle to the channel and closes it.
 *
 * @param session The channel to receive the result
 * @param kind Callback type identifier
 */
class BundleResultLambda(
    val session: ChatEventSink,
    val kind: Int
) : Lambda<Unit>(1), Function1<Bundle, Unit> {
    /**
     * Wraps the bundle in a successful Result, sends it and closes the channel.
     *
     * @param bundle Result bundle
     */
    override fun invoke(bundle: Bundle) {
        // kind is never read, so every instance behaves the same.
        val result = Result.success(bundle)
        val channel = session as ChatEventChannel
        channel.send(result)
        // The channel is closed right after this one result, so it carries no further values.
        channel.close(null)
    }
}
